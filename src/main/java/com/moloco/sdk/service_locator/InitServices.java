/*
 * Holds a volatile SdkInstance slot, the INSTANCE singleton and three holders over
 * LocatorServiceFactory ids 0 to 2. ServiceFactory ids 9 and 10 cast initServiceLazy's value to
 * InitService and read its initResponse, which may be null.
 */
package com.moloco.sdk.service_locator;

import unnamed.v84;

public final class InitServices {
    public static volatile com.moloco.sdk.internal.SdkInstance sdkInstance;
    public static final InitServices INSTANCE = new InitServices();
    public static final v84 firstLazy;
    public static final v84 secondLazy;
    public static final v84 initServiceLazy;

    static {
        LocatorServiceFactory firstFactory = new LocatorServiceFactory(0);
        firstLazy = new v84(firstFactory);
        LocatorServiceFactory secondFactory = new LocatorServiceFactory(1);
        secondLazy = new v84(secondFactory);
        LocatorServiceFactory initServiceFactory = new LocatorServiceFactory(2);
        initServiceLazy = new v84(initServiceFactory);
    }
}
