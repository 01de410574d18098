/*
 * Builds a Typeface from one font family object by calling the platform's non-public
 * createFromFamiliesWithDefault method through reflection.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FontFamilyCreator extends ReflectiveTypefaceFactory {
    @Override
    public final Typeface createTypeface(Object obj) {
        try {
            Object familyArray = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(familyArray, 0, obj);
            // The call is static, so the receiver is null; the family goes into a one-element
            // array, with "sans-serif" as the fallback and -1 for both int arguments. Failures go
            // to ExceptionHandler and return null.
            return (Typeface) this.createMethod.invoke(null, new Object[]{familyArray, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException e) {
            ExceptionHandler.handle(e);
            return null;
        }
    }

    @Override
    public final Method getCreateMethod(Class cls) throws NoSuchMethodException {
        // The first parameter is an array of the given family class, so the lookup matches only
        // that array type; setAccessible lets the non-public method be invoked.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
