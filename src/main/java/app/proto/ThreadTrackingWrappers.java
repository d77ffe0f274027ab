package app.proto;

import java.util.HashMap;
import java.util.Random;

public final class ThreadTrackingWrappers
{

    public static final int TRACE_FLAGS;

    public static AsyncTransform wrapForTracing(AsyncTransform transform)
    {
        return new TracedTransform(TraceContext.current(), transform);
    }

    public static ResultCallback wrapWithCallback(ResultCallback callback)
    {
        return new TracedCallback(TraceContext.current(), callback, 0);
    }

    static 
    {
        TRACE_FLAGS = 0;
        Math.abs((long) new Random().nextInt());
        new HashMap<>();
    }
}
