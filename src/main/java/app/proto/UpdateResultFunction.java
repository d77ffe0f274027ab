/*
 * Maps a download outcome to true unless it is the FAILED state or Boolean false; null and any
 * other value give true.
 */
package app.proto;

public final class UpdateResultFunction implements Function {
    public final ItemHolder holder;
    public final ConfigHolder group;

    public UpdateResultFunction(ItemHolder holder, ConfigHolder group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public final Object apply(Object input) {
        return input != DownloadState.FAILED && !Boolean.FALSE.equals(input);
    }
}
