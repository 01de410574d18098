/*
 * Finds the Unsafe singleton by reading each of Unsafe's declared fields reflectively and
 * returning the first value that is an Unsafe. It returns null if no field matches, and run
 * exposes the lookup as a privileged action.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        Unsafe unsafe;
        for (Field f : Unsafe.class.getDeclaredFields()) {
            // setAccessible lets private fields be read, and get(null) reads each field as a
            // static one.
            f.setAccessible(true);
            Object obj = f.get(null);
            if (Unsafe.class.isInstance(obj)) {
                unsafe = Unsafe.class.cast(obj);
                return unsafe;
            }
        }
        unsafe = null;
        return unsafe;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
