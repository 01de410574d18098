/*
 * Exposes System.currentTimeMillis as a callable object; the single shared instance, clock,
 * returns the current wall-clock time in milliseconds, boxed as a Long, on every invoke.
 */
package com.moloco.sdk.internal.error.crash.data.network;

import unnamed.ap1;
import unnamed.ho1;

/** Function reference to {@link System#currentTimeMillis()}. */
public final class NetworkClockReference extends ap1 implements ho1 {
    /**
     * The owner class, name and JVM signature passed here describe the target method; J marks its
     * long return type.
     */
    public static final NetworkClockReference clock = new NetworkClockReference(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public NetworkClockReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
