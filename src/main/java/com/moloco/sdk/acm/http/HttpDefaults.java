/*
 * Shares a static ApiClient and API URL, both null until assigned, plus a Logger built from
 * HttpLazyInitializer with argument 0.
 */
package com.moloco.sdk.acm.http;

import unnamed.ApiClient;
import unnamed.Logger;

public abstract class HttpDefaults {

    public static ApiClient apiClient;

    public static String apiUrl;

    public static final Logger client;

    static {
        HttpLazyInitializer initializer = new HttpLazyInitializer(0);
        client = new Logger(initializer);
    }
}
