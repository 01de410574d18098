/*
 * Holds one holder over LocatorServiceFactory id 16; ServiceFactory id 6 casts its value to
 * IdentifierService.
 */
package com.moloco.sdk.service_locator;

import unnamed.v84;

public abstract class CrashDataServices {
    public static final v84 crashDataSourceLazy;

    static {
        LocatorServiceFactory crashDataSourceFactory = new LocatorServiceFactory(16);
        crashDataSourceLazy = new v84(crashDataSourceFactory);
    }
}
