/*
 * Creates one GppData at class initialization and a holder over LocatorServiceFactory id 15, which
 * is not ServiceFactory id 15.
 */
package com.moloco.sdk.service_locator;

import unnamed.v84;

public abstract class CrashConfigServices {
    public static final com.moloco.sdk.internal.gpp.GppData gppData = new com.moloco.sdk.internal.gpp.GppData();
    public static final v84 crashConfigLazy;

    static {
        LocatorServiceFactory crashConfigFactory = new LocatorServiceFactory(15);
        crashConfigLazy = new v84(crashConfigFactory);
    }
}
