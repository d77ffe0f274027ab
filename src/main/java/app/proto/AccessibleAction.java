/*
 * PrivilegedAction that makes one reflective member accessible, for passing to
 * AccessController.doPrivileged.
 */
package app.proto;

import java.lang.reflect.AccessibleObject;
import java.security.PrivilegedAction;

public final class AccessibleAction implements PrivilegedAction<Void> {
    public final AccessibleObject target;

    public AccessibleAction(AccessibleObject target) {
        this.target = target;
    }

    @Override
    public Void run() {
        target.setAccessible(true);
        // As a Void action, null is its only possible result.
        return null;
    }
}
