package app.proto;

import java.util.concurrent.Callable;

/** Holds a value and gives it when called; holds null until one is put in. */
public final class ResultHolder implements Callable {
    public volatile Object value;

    @Override
    public Object call() {
        return value;
    }
}
