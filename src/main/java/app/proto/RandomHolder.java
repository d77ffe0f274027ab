/*
 * Creates one shared SecureRandom and a per-thread holder in the static initializer. A warmup
 * object is built and discarded before each of the two is created.
 */
package app.proto;

import java.security.SecureRandom;

public final class RandomHolder {
    public static final SecureRandom RANDOM;
    public static final ThreadLocal THREAD_RANDOM;

    static {
        new RandomWarmup();
        SecureRandom secureRandom = new SecureRandom();
        // Draws once so the generator seeds itself up front.
        secureRandom.nextLong();
        RANDOM = secureRandom;
        new ThreadRandomWarmup();
        THREAD_RANDOM = new ThreadLocalSecureRandom();
    }
}
