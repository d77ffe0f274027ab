/*
 * Performs the atomic and plain field updates that AbstractFuture and Waiter need through
 * sun.misc.Unsafe, using field offsets resolved once at class load. The CAS methods compare by
 * reference at those offsets, and the get-and-set methods loop on CAS until they replace the value
 * they last read. Initialization failure throws from the static initializer, so the class is then
 * unusable.
 */
package app.proto;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.annotation.CheckForNull;

import sun.misc.Unsafe;

/**
 * {@link AtomicHelper} implementation backed by
 * {@link sun.misc.Unsafe}.
 */
public final class UnsafeAtomicHelper extends AtomicHelper {
  public static final long WAITERS_OFFSET;
  public static final long LISTENERS_OFFSET;
  public static final long VALUE_OFFSET;
  public static final long THREAD_OFFSET;
  public static final long NEXT_OFFSET;
  public static final Unsafe UNSAFE;

  static {
    Unsafe unsafe = null;
    // getUnsafe throws SecurityException for callers outside the boot class path; the fallback
    // scans Unsafe's declared fields reflectively for the stored instance.
    try {
      unsafe = sun.misc.Unsafe.getUnsafe();
    } catch (SecurityException tryReflectionInstead) {
      try {
        unsafe =
            AccessController.doPrivileged(
                new PrivilegedExceptionAction<Unsafe>() {
                  @Override
                  public Unsafe run() throws Exception {
                    Class<Unsafe> k = Unsafe.class;
                    for (Field f : k.getDeclaredFields()) {
                      f.setAccessible(true);
                      Object x = f.get(null);
                      if (k.isInstance(x)) {
                        return k.cast(x);
                      }
                    }
                    // Thrown as an Error, so doPrivileged lets it propagate directly instead of
                    // wrapping it in PrivilegedActionException.
                    throw new NoSuchFieldError("the Unsafe");
                  }
                });
      } catch (PrivilegedActionException e) {
        throw new RuntimeException("Could not initialize intrinsics", e.getCause());
      }
    }
    // Offsets are looked up by declared field name; any failure is rethrown unchecked, with
    // checked exceptions wrapped in RuntimeException.
    try {
      Class abstractFutureClass = AbstractFuture.class;
      WAITERS_OFFSET = unsafe.objectFieldOffset(abstractFutureClass.getDeclaredField(""));
      LISTENERS_OFFSET = unsafe.objectFieldOffset(abstractFutureClass.getDeclaredField(""));
      VALUE_OFFSET = unsafe.objectFieldOffset(abstractFutureClass.getDeclaredField(""));
      THREAD_OFFSET = unsafe.objectFieldOffset(Waiter.class.getDeclaredField(""));
      NEXT_OFFSET = unsafe.objectFieldOffset(Waiter.class.getDeclaredField(""));
      UNSAFE = unsafe;
    } catch (Exception e) {
      Object unused = ThrowableSupport.sentinel;
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      if (!((Object) e instanceof Error)) {
        throw new RuntimeException(e);
      }
      throw (Error) (Object) e;
    }
  }

  @Override
  public final void setThread(Waiter node, Thread val) {
    // Plain stores with no compare step.
    UNSAFE.putObject(node, THREAD_OFFSET, val);
  }

  @Override
  public final void setNext(Waiter node, @CheckForNull Waiter val) {
    UNSAFE.putObject(node, NEXT_OFFSET, val);
  }

  @Override
  public final boolean casListeners(AbstractFuture future, @CheckForNull Listener expect, Listener update) {
    return Util.compareAndSwapObject(UNSAFE, future, LISTENERS_OFFSET, expect, update);
  }

  @Override
  public final Listener gasListeners(AbstractFuture future, Listener update) {
    Listener current;
    do {
      // Returns at once when the field already holds update, skipping the write. Otherwise,
      // example: listeners A, update B; if another thread installs C first, the CAS on A fails,
      // the loop rereads C, swaps C for B and returns C.
      current = future.listeners;
      if (update == current) {
        return current;
      }
    } while (!Util.compareAndSwapObject(UNSAFE, future, LISTENERS_OFFSET, current, update));
    return current;
  }

  @Override
  public final boolean casWaiters(AbstractFuture future, @CheckForNull Waiter expect, @CheckForNull Waiter update) {
    return Util.compareAndSwapObject(UNSAFE, future, WAITERS_OFFSET, expect, update);
  }

  @Override
  public final Waiter gasWaiters(AbstractFuture future, Waiter update) {
    Waiter current;
    do {
      current = future.waiters;
      if (update == current) {
        return current;
      }
    } while (!casWaiters(future, current, update));
    return current;
  }

  @Override
  public final boolean casValue(AbstractFuture future, @CheckForNull Object expect, Object update) {
    // Unlike casListeners and casWaiters, which try once, value updates go through casObject's
    // retry loop.
    return casObject(future, VALUE_OFFSET, expect, update);
  }

  /** Compares and swaps, retrying while a failure was spurious and the field still holds {@code expect}. */
  public static boolean casObject(Object target, long offset, @CheckForNull Object expect, @CheckForNull Object update) {
    do {
      if (Util.compareAndSwapObject(UNSAFE, target, offset, expect, update)) {
        return true;
      }
    } while (UNSAFE.getObject(target, offset) == expect);
    return false;
  }
}
