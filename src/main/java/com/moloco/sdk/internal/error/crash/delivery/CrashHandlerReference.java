/*
 * Adapts CrashHandler.handle to a two-argument callable: invoke casts its arguments to a
 * CrashEvent and a String, forwards them to the bound receiver, and returns fl4.a.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.internal.error.crash.CrashHandler;

import unnamed.ap1;
import unnamed.fl4;
import unnamed.oo1;

/** Bound reference that passes a crash event and a file name to the receiving {@link CrashHandler}. */
public final class CrashHandlerReference extends ap1 implements oo1 {
    /**
     * Selects the switch branch in invoke; both branches make the same handle call, so any value
     * gives the same behaviour.
     */
    public final int $id;

    public CrashHandlerReference(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.$id = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // A wrongly typed argument throws ClassCastException here, before handle is
                // reached.
                CrashEvent crashEvent = (CrashEvent) obj;
                String str = (String) obj2;
                ((CrashHandler) this.receiver).handle(crashEvent, str);
                return fl4.a;
            default:
                CrashEvent crashEvent2 = (CrashEvent) obj;
                String str2 = (String) obj2;
                ((CrashHandler) this.receiver).handle(crashEvent2, str2);
                return fl4.a;
        }
    }
}
