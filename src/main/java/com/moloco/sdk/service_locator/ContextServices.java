/*
 * Holds seven holders over ServiceFactory ids 23 to 29, each of which builds a service from a
 * Context. Id 29 reaches the factory's default branch, which builds SystemInfoService.
 * getStorageService and getNetworkService read and cast their holders; other classes read the
 * remaining public fields directly.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.NetworkService;
import com.moloco.sdk.internal.services.StorageService;

import unnamed.v84;

public abstract class ContextServices {
    public static final v84 storageLazy;
    public static final v84 networkLazy;
    public static final v84 screenLazy;
    public static final v84 deviceLazy;
    public static final v84 networkAvailabilityLazy;
    public static final v84 permissionLazy;
    public static final v84 systemInfoLazy;

    static {
        ServiceFactory storageFactory = new ServiceFactory(23);
        storageLazy = new v84(storageFactory);
        ServiceFactory networkFactory = new ServiceFactory(24);
        networkLazy = new v84(networkFactory);
        ServiceFactory screenFactory = new ServiceFactory(25);
        screenLazy = new v84(screenFactory);
        ServiceFactory deviceFactory = new ServiceFactory(26);
        deviceLazy = new v84(deviceFactory);
        ServiceFactory networkAvailabilityFactory = new ServiceFactory(27);
        networkAvailabilityLazy = new v84(networkAvailabilityFactory);
        ServiceFactory permissionFactory = new ServiceFactory(28);
        permissionLazy = new v84(permissionFactory);
        ServiceFactory systemInfoFactory = new ServiceFactory(29);
        systemInfoLazy = new v84(systemInfoFactory);
    }

    public static StorageService getStorageService() {
        // ServiceFactory id 13 reads this same StorageService for the storage identifier it hands
        // to the crash uploader.
        return (StorageService) storageLazy.getValue();
    }

    public static NetworkService getNetworkService() {
        return (NetworkService) networkLazy.getValue();
    }
}
