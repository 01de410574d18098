/*
 * Creates six app-level holders, one per LocatorServiceFactory id from 5 to 10, when the class is
 * first initialized. The typed getters read a holder's getValue() and cast the result.
 * createDeviceInfo builds a new DeviceInfo around a Context on every call.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DeviceInfo;

import unnamed.v84;

public abstract class AppServices {
    public static final v84 connectionLazy;
    public static final v84 protoLazy;
    public static final v84 appStateLazy;
    public static final v84 networkStateLazy;
    public static final v84 internalCacheLazy;
    public static final v84 webViewLazy;

    static {
        LocatorServiceFactory connectionFactory = new LocatorServiceFactory(5);
        connectionLazy = new v84(connectionFactory);
        LocatorServiceFactory protoFactory = new LocatorServiceFactory(6);
        protoLazy = new v84(protoFactory);
        LocatorServiceFactory appStateFactory = new LocatorServiceFactory(7);
        appStateLazy = new v84(appStateFactory);
        LocatorServiceFactory networkStateFactory = new LocatorServiceFactory(8);
        networkStateLazy = new v84(networkStateFactory);
        LocatorServiceFactory internalCacheFactory = new LocatorServiceFactory(9);
        internalCacheLazy = new v84(internalCacheFactory);
        LocatorServiceFactory webViewFactory = new LocatorServiceFactory(10);
        webViewLazy = new v84(webViewFactory);
    }

    public static DeviceInfo createDeviceInfo() {
        return new DeviceInfo(com.facebook.appevents.j.a(null));
    }

    public static com.moloco.sdk.internal.services.ConnectionService getConnectionService() {
        // The cast works only if LocatorServiceFactory id 5 yields a ConnectionService. Any other
        // type throws ClassCastException here, at the caller, not when the holder is built.
        return (com.moloco.sdk.internal.services.ConnectionService) connectionLazy.getValue();
    }

    public static com.moloco.sdk.internal.InternalCache getInternalCache() {
        return (com.moloco.sdk.internal.InternalCache) internalCacheLazy.getValue();
    }
}
