/*
 * Holds three holders over LocatorServiceFactory ids 17 to 19. getEventsRecorder combines them
 * with the storage, hash, network, device, app-state and proto services taken from the other
 * locator classes.
 */
package com.moloco.sdk.service_locator;

import unnamed.v84;

public abstract class EventsServices {
    public static final v84 eventsStorageLazy;
    public static final v84 eventsUserTrackerLazy;
    public static final v84 eventsQueueLazy;

    static {
        LocatorServiceFactory eventsStorageFactory = new LocatorServiceFactory(17);
        eventsStorageLazy = new v84(eventsStorageFactory);
        LocatorServiceFactory eventsUserTrackerFactory = new LocatorServiceFactory(18);
        eventsUserTrackerLazy = new v84(eventsUserTrackerFactory);
        LocatorServiceFactory eventsQueueFactory = new LocatorServiceFactory(19);
        eventsQueueLazy = new v84(eventsQueueFactory);
    }

    /**
     * Builds a new EventsRecorder on every call instead of reading a holder; ServiceFactory id 1
     * calls it while building AnalyticsService. Every argument comes from a getter or a holder's
     * getValue(), and each cast throws ClassCastException if that holder yields another type.
     */
    public static com.moloco.sdk.internal.services.events.EventsRecorder getEventsRecorder() {
        return new com.moloco.sdk.internal.services.events.EventsRecorder(ContextServices.getStorageService(), (com.moloco.sdk.internal.services.HashProvider) TransportServices.hashProviderLazy.getValue(),
                ContextServices.getNetworkService(), (com.moloco.sdk.internal.services.DeviceService) ContextServices.deviceLazy.getValue(),
                (com.moloco.sdk.internal.services.usertracker.UserTracker) eventsUserTrackerLazy.getValue(),
                (com.moloco.sdk.internal.services.AppStateService) AppServices.appStateLazy.getValue(),
                (com.moloco.sdk.internal.services.proto.ProtoEncoder) AppServices.protoLazy.getValue(),
                (com.moloco.sdk.internal.services.events.EventsQueue) eventsQueueLazy.getValue());
    }
}
