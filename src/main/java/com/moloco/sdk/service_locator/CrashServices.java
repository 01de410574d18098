/*
 * Holds the crash-reporting holders over ServiceFactory ids 12 and 14 to 21. The id 21
 * CrashHandler pulls in the repository, delivery scheduler, uploader, outcome recorder and ANR
 * handler held here. Despite its name, freezeRendererLazy wraps id 12, which returns the crash
 * report endpoint that the id 18 uploader reads.
 */
package com.moloco.sdk.service_locator;

import unnamed.v84;

public abstract class CrashServices {
    public static final v84 freezeRendererLazy;
    public static final v84 crashFiltersLazy;
    /**
     * This stays a bare factory rather than a holder, so each invoke() re-runs id 15 and reads the
     * current crash config, with CrashConfig.DEFAULT on any error. Ids 16, 18, 20 and 21 pass this
     * same static instance on.
     */
    public static final ServiceFactory crashConfig;
    public static final v84 crashDataLazy;
    public static final v84 crashDeliveryLazy;
    public static final v84 crashReporterLazy;
    public static final v84 crashOutcomeLazy;
    public static final v84 anrHandlerLazy;
    public static final v84 crashHandlerLazy;

    static {
        ServiceFactory freezeRendererFactory = new ServiceFactory(12);
        freezeRendererLazy = new v84(freezeRendererFactory);
        ServiceFactory crashFiltersFactory = new ServiceFactory(14);
        crashFiltersLazy = new v84(crashFiltersFactory);
        crashConfig = new ServiceFactory(15);
        ServiceFactory crashDataFactory = new ServiceFactory(16);
        crashDataLazy = new v84(crashDataFactory);
        ServiceFactory crashDeliveryFactory = new ServiceFactory(17);
        crashDeliveryLazy = new v84(crashDeliveryFactory);
        ServiceFactory crashReporterFactory = new ServiceFactory(18);
        crashReporterLazy = new v84(crashReporterFactory);
        ServiceFactory crashOutcomeFactory = new ServiceFactory(19);
        crashOutcomeLazy = new v84(crashOutcomeFactory);
        ServiceFactory anrHandlerFactory = new ServiceFactory(20);
        anrHandlerLazy = new v84(anrHandlerFactory);
        ServiceFactory crashHandlerFactory = new ServiceFactory(21);
        crashHandlerLazy = new v84(crashHandlerFactory);
    }
}
