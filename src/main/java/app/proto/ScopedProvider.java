/*
 * Caches the first value the wrapped provider returns and hands that value back on every later
 * call. UNSET marks the state before any value is computed. Reading the volatile instance field
 * avoids locking once it is set.
 */
package app.proto;

public final class ScopedProvider implements Provider {
    public static final Object UNSET = new Object();
    public volatile Object instance = UNSET;
    public volatile Provider provider;

    public ScopedProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object unset = UNSET;
        if (result == unset) {
            synchronized (this) {
                result = this.instance;
                if (result == unset) {
                    result = this.provider.get();
                    Object current = this.instance;
                    // Java monitors are reentrant, so the provider may call back into get on this
                    // thread and set instance first. A different value from that inner call is
                    // reported as a circular dependency, while the same value is accepted.
                    if (!(current == unset || current == result)) {
                        String currentString = String.valueOf(current);
                        String resultString = String.valueOf(result);
                        // 118 is the length of the fixed message text, so the buffer fits the
                        // whole message.
                        StringBuilder sb = new StringBuilder(currentString.length() + 118 + resultString.length());
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(currentString);
                        sb.append(" & ");
                        sb.append(resultString);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = result;
                    // Dropping the provider after caching lets it be garbage collected; it is
                    // never needed again because instance is no longer UNSET.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
