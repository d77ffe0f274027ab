/*
 * Gives each thread its own SecureRandom, drawing one value at creation so seeding happens then
 * instead of on that thread's first real use.
 */
package app.proto;

import java.security.SecureRandom;

public final class ThreadLocalSecureRandom extends ThreadLocal {
    @Override
    public final Object initialValue() {
        final SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextLong();
        return secureRandom;
    }
}
