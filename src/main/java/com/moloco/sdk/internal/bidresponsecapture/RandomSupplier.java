/*
 * Function-reference object around Math.random. invoke returns a new boxed double in [0.0, 1.0) on
 * every call, and the RANDOM singleton describes the reference with the name random and signature
 * random()D.
 */
package com.moloco.sdk.internal.bidresponsecapture;

import unnamed.FunctionReferenceBase;
import unnamed.ZeroArgInvoker;

public final class RandomSupplier extends FunctionReferenceBase implements ZeroArgInvoker {

    public static final RandomSupplier RANDOM = new RandomSupplier(0, Math.class, "random", "random()D", 0);

    @Override
    public final Object invoke() {
        return Math.random();
    }

    public RandomSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
