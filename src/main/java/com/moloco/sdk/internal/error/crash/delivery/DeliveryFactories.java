/*
 * Holds two shared, replaceable jo1 factories; volatile makes a new assignment visible to all
 * threads.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.acm.http.DefaultFactory;

import unnamed.jo1;

public abstract class DeliveryFactories {
    public static volatile jo1 primaryFactory = new DefaultFactory(1);
    public static volatile jo1 secondaryFactory = new DefaultFactory(2);
}
