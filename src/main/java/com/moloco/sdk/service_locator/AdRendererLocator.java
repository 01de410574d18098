/*
 * Holds the ad-renderer holder over ServiceFactory id 0, which builds an AdRendererService.
 * create() builds a new b0 on every call from the media renderer and the error handler.
 */
package com.moloco.sdk.service_locator;

import com.facebook.internal.b0;

import unnamed.v84;

public abstract class AdRendererLocator {
    public static final v84 adRendererLazy;

    static {
        ServiceFactory adRendererFactory = new ServiceFactory(0);
        adRendererLazy = new v84(adRendererFactory);
    }

    public static b0 create() {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRenderer mediaRenderer = MediaServices.getMediaRenderer();
        com.moloco.sdk.internal.error.ErrorHandler errorHandler = CoreServices.getErrorHandler();
        return new b0(12, mediaRenderer, errorHandler);
    }
}
