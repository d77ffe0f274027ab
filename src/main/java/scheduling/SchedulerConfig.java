package scheduling;

public final class SchedulerConfig {
    public final long delayMs;
    public final long maxDelayMs;

    public SchedulerConfig(long delayMs, long maxDelayMs) {
        this.delayMs = delayMs;
        this.maxDelayMs = maxDelayMs;
    }
}
