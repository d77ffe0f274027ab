package app.proto;

public final class FlagAndHandlerHolder {
    public boolean flag = false;
    public Handler handler = null;
}
