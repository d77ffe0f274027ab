/*
 * Locates the sun.misc.Unsafe instance by making each declared field of Unsafe accessible and
 * returning the first whose static value is an Unsafe, or null if none; run exposes this as a
 * privileged action.
 */
package app.proto;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {
  @Override
  public final Object run() throws IllegalAccessException {
    return getUnsafe();
  }

  public static final Unsafe getUnsafe() throws IllegalAccessException {
    for (Field field : Unsafe.class.getDeclaredFields()) {
      field.setAccessible(true);
      Object o = field.get(null);
      if (Unsafe.class.isInstance(o)) {
        return Unsafe.class.cast(o);
      }
    }
    return null;
  }
}
