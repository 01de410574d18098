/*
 * Wraps the system clock in the ap1/ho1 reference shape, so code holding clock reads the current
 * epoch time in milliseconds as a boxed Long through invoke.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import unnamed.ap1;
import unnamed.ho1;

/** Function reference to {@link System#currentTimeMillis()}. */
public final class CrashClockReference extends ap1 implements ho1 {
    public static final CrashClockReference clock = new CrashClockReference(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CrashClockReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
