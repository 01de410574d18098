/*
 * Creates one shared Logger from HttpLazyInitializer with argument 1, alongside HttpDefaults'
 * argument 0.
 */
package com.moloco.sdk.acm.http;

import unnamed.Logger;

public abstract class HttpLogging {

    public static final Logger client;

    static {
        HttpLazyInitializer initializer = new HttpLazyInitializer(1);
        client = new Logger(initializer);
    }
}
