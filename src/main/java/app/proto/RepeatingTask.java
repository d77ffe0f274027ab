package app.proto;

/** Runs a command each time it is run; the first failure fails this future and stops the repeats. */
public final class RepeatingTask extends AbstractFuture implements Runnable {
    public final Runnable command;

    public RepeatingTask(Runnable command) {
        this.command = command;
    }

    @Override
    public void run() {
        try {
            command.run();
        } catch (RuntimeException | Error e) {
            setException(e);
            throw e;
        }
    }

    @Override
    public String pendingToString() {
        return "task=[" + command + "]";
    }
}
