/*
 * Holds four transport holders over LocatorServiceFactory ids 11 to 14, with typed getters for two
 * of them; EventsServices.getEventsRecorder reads hashProviderLazy directly.
 */
package com.moloco.sdk.service_locator;

import unnamed.ScopeContext;
import unnamed.v84;

public abstract class TransportServices {
    public static final v84 jsonParserLazy;
    public static final v84 hashProviderLazy;
    public static final v84 reportTransportLazy;
    public static final v84 persistentTransportLazy;

    static {
        LocatorServiceFactory jsonParserFactory = new LocatorServiceFactory(11);
        jsonParserLazy = new v84(jsonParserFactory);
        LocatorServiceFactory hashProviderFactory = new LocatorServiceFactory(12);
        hashProviderLazy = new v84(hashProviderFactory);
        LocatorServiceFactory reportTransportFactory = new LocatorServiceFactory(13);
        reportTransportLazy = new v84(reportTransportFactory);
        LocatorServiceFactory persistentTransportFactory = new LocatorServiceFactory(14);
        persistentTransportLazy = new v84(persistentTransportFactory);
    }

    public static ScopeContext getJsonParserLazy() {
        // Returns a ScopeContext, which ServiceFactory ids 8 and 18 pass as the first argument to
        // BidResponseCaptureManager and UploadService. The cast throws ClassCastException if id 11
        // yields another type.
        return (ScopeContext) jsonParserLazy.getValue();
    }

    public static com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport getPersistentTransportLazy() {
        return (com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport) persistentTransportLazy.getValue();
    }
}
