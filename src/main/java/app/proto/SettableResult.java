package app.proto;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** A future set from outside, which can also follow another result. */
public class SettableResult extends AbstractFuture {
    public boolean setFuture(final AsyncResult source) {
        if (isDone()) {
            return false;
        }
        source.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    set(source.get());
                } catch (ExecutionException e) {
                    setException(e.getCause());
                } catch (CancellationException e) {
                    cancel(false);
                } catch (InterruptedException e) {
                    setException(e);
                }
            }
        }, DirectExecutor.INSTANCE);
        return true;
    }
}
