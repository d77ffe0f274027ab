// Stand-in for an unserved library's task helpers: results that are already complete.
package async;

public final class Results {
    private Results() {
    }

    public static <T> PendingResult<T> forValue(T value) {
        return new PendingResult<T>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public T getResult() {
                return value;
            }

            @Override
            public Exception getException() {
                return null;
            }
        };
    }

    public static <T> PendingResult<T> forException(Exception failure) {
        return new PendingResult<T>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public T getResult() {
                throw new IllegalStateException(failure);
            }

            @Override
            public Exception getException() {
                return failure;
            }
        };
    }
}
