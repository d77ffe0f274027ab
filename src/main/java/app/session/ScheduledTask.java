package app.session;

public final class ScheduledTask implements Runnable {
    public interface Receiver {
        void accept(Object destination, Object event, int kind);
    }

    public final Object owner;
    public final Object destination;
    public final Object event;
    public final int kind;

    public ScheduledTask(Object owner, Object destination, Object event, int kind) {
        this.owner = owner;
        this.destination = destination;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (owner instanceof Receiver) {
            ((Receiver) owner).accept(destination, event, kind);
        }
    }
}
