/*
 * Holds six core holders over ServiceFactory ids 1 to 6, several of which depend on each other.
 * The id 3 lifecycle service is built from analyticsListenerLazy (id 2), whose listener is built
 * from analyticsLazy (id 1), which in turn pulls in transport, the events recorder and the events
 * queue. The three getters read and cast their holders.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.LifecycleService;

import unnamed.v84;

public abstract class CoreServices {
    public static final v84 analyticsLazy;
    public static final v84 analyticsListenerLazy;
    public static final v84 lifecycleLazy;
    public static final v84 errorHandlerLazy;
    public static final v84 ilrdLazy;
    public static final v84 bidSessionLazy;

    static {
        ServiceFactory analyticsFactory = new ServiceFactory(1);
        analyticsLazy = new v84(analyticsFactory);
        ServiceFactory analyticsListenerFactory = new ServiceFactory(2);
        analyticsListenerLazy = new v84(analyticsListenerFactory);
        ServiceFactory lifecycleFactory = new ServiceFactory(3);
        lifecycleLazy = new v84(lifecycleFactory);
        ServiceFactory errorHandlerFactory = new ServiceFactory(4);
        errorHandlerLazy = new v84(errorHandlerFactory);
        ServiceFactory ilrdFactory = new ServiceFactory(5);
        ilrdLazy = new v84(ilrdFactory);
        ServiceFactory bidSessionFactory = new ServiceFactory(6);
        bidSessionLazy = new v84(bidSessionFactory);
    }

    public static LifecycleService getLifecycleService() {
        return (LifecycleService) lifecycleLazy.getValue();
    }

    public static com.moloco.sdk.internal.bidsession.BidSessionService getBidSession() {
        return (com.moloco.sdk.internal.bidsession.BidSessionService) bidSessionLazy.getValue();
    }

    public static com.moloco.sdk.internal.error.ErrorHandler getErrorHandler() {
        // Its value is the ErrorHandler from ServiceFactory id 4, built from the config service,
        // the connection service and a new HTTP client; AdRendererLocator.create() reads it.
        return (com.moloco.sdk.internal.error.ErrorHandler) errorHandlerLazy.getValue();
    }
}
