package unnamed;

import android.content.Context;
import android.util.Base64;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class AppSignatureTask extends ReflectedSignalTask {
    /**
     * Static, so every instance shares one cache, keyed by package name.
     */
    public static final PackageReferenceCache signatureCache = new PackageReferenceCache();
    public final Context context;

    public AppSignatureTask(ReflectionContext reflectionContext, SignalPlugin plugin, int i, Context context) {
        super(reflectionContext, "1bSMI9gtrb/6DFih4hkOd9khQZ24/v9AA5GSj7Q51UAxl5p5xEQJQqApre3l/qe1", "sKQcJmt2Y5CCra93mMKp8imJbWnEO7kxeAvbY1EsgKo=", plugin, i, 29);
        this.context = context;
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        SignalBuilder signalBuilder = this.builder;
        signalBuilder.copyOnWrite();
        ((SignalMessage) signalBuilder.instance).setValue("E");
        Context context = this.context;
        // The reflected value is computed once per package and then reused
        AtomicReference atomicReference = signatureCache.get(context.getPackageName());
        // Double-checked: the unlocked read skips locking once a value is stored, and the second
        // check under the lock stops concurrent callers from both invoking the method.
        if (atomicReference.get() == null) {
            synchronized (atomicReference) {
                if (atomicReference.get() == null) {
                    // A null receiver means the reflected method is static; a non-String result
                    // makes the cast throw.
                    atomicReference.set((String) method.invoke(null, context));
                }
            }
        }
        String value = (String) atomicReference.get();
        SignalBuilder resultBuilder = this.builder;
        synchronized (resultBuilder) {
            // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING (8+2+1), giving one URL-safe line with
            // no trailing '='; the bytes use the platform default charset.
            String encoded = Base64.encodeToString(value.getBytes(), 11);
            resultBuilder.copyOnWrite();
            ((SignalMessage) resultBuilder.instance).setValue(encoded);
        }
    }
}
