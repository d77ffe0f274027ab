package app.proto;

/** One step over a source: mode 0 moves the data given into it, any other mode cleans it up. */
public final class SourceStep implements Function2 {
    public final Source source;
    public final int mode;

    public SourceStep(Source source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public ListenableFuture apply(Object input) {
        switch (mode) {
            case 0:
                return source.migrate((MessageLite) input);
            default:
                return source.cleanUp();
        }
    }
}
