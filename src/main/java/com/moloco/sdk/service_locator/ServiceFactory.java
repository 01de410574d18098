/*
 * Maps an integer id to the construction of one SDK service. invoke() switches on the id fixed at
 * construction and builds or fetches the matching object, mostly from other locator holders, so
 * one case can depend on a chain of others (id 3 needs id 2, which needs id 1). Building a factory
 * does no work. Some cases pass a new ServiceFactory of another id instead of a value, which
 * defers that lookup until the receiver invokes it.
 */
package com.moloco.sdk.service_locator;

import android.content.Context;

import com.facebook.login.r;
import com.moloco.sdk.BidCaptureSettings;
import com.moloco.sdk.InitResponse;
import com.moloco.sdk.internal.error.crash.data.local.CrashReportDb;
import com.moloco.sdk.internal.error.crash.delivery.CrashReportUploader;
import com.moloco.sdk.internal.services.LifecycleService;
import com.moloco.sdk.internal.services.NetworkAvailability;
import com.moloco.sdk.internal.services.NetworkAvailabilityService;
import com.moloco.sdk.internal.services.PermissionService;
import com.moloco.sdk.internal.services.ScreenService;
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener;
import com.moloco.sdk.internal.services.StorageService;

import java.util.List;

import unnamed.ScopeContext;
import unnamed.g54;
import unnamed.ho1;
import unnamed.j36;
import unnamed.tj3;
import unnamed.ua3;

/**
 * Builds the service selected by {@code serviceId}; instances back the lazy holders of the service locator.
 */
public final class ServiceFactory implements ho1 {
    /**
     * Set once at construction. Any value outside 0 to 28 falls to the default branch, so 29, 30
     * or -1 all yield a SystemInfoService.
     */
    public final int serviceId;

    public ServiceFactory(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Each call re-runs the selected case and nothing is cached here. Ids that construct with new
     * therefore return a distinct object per call, while ids such as 22 return whatever their
     * holder gives.
     */
    @Override
    public final Object invoke() {
        int serviceId = this.serviceId;
        // Used only by case 9, when the init response's bid capture settings report a max count of
        // 0.
        int defaultMaxCount = 10;
        switch (serviceId) {
            // AdRendererService from a Context and the metric recorder from RecorderProvider;
            // AdRendererLocator.adRendererLazy wraps this case.
            case 0:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    com.moloco.sdk.acm.recorder.MetricRecorder recorder = com.moloco.sdk.acm.recorder.RecorderProvider.getRecorder();
                    return new com.moloco.sdk.internal.services.AdRendererService(context, recorder);
                }
            // AnalyticsService from the persistent transport, a freshly assembled EventsRecorder
            // and the events queue. The recorder and the service both read eventsQueueLazy.
            case 1:
                {
                    com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport transport = TransportServices.getPersistentTransportLazy();
                    com.moloco.sdk.internal.services.events.EventsRecorder eventsRecorder = EventsServices.getEventsRecorder();
                    com.moloco.sdk.internal.services.events.EventsQueue value = (com.moloco.sdk.internal.services.events.EventsQueue) EventsServices.eventsQueueLazy.getValue();
                    return new com.moloco.sdk.internal.services.analytics.AnalyticsService(transport, eventsRecorder, value);
                }
            // Listener over the id 1 analytics service and the connection service; reading
            // analyticsLazy here is what ties id 2 to id 1.
            case 2:
                {
                    com.moloco.sdk.internal.services.analytics.AnalyticsService value = (com.moloco.sdk.internal.services.analytics.AnalyticsService) CoreServices.analyticsLazy.getValue();
                    com.moloco.sdk.internal.services.ConnectionService connectionService = AppServices.getConnectionService();
                    return new SingleObserverBackgroundThenForegroundAnalyticsListener(value, connectionService);
                }
            // LifecycleService over ua3.i.f and the id 2 listener, so it depends on ids 2 and 1 in
            // turn.
            case 3:
                {
                    androidx.lifecycle.a lifecycle = ua3.i.f;
                    SingleObserverBackgroundThenForegroundAnalyticsListener value = (SingleObserverBackgroundThenForegroundAnalyticsListener) CoreServices.analyticsListenerLazy.getValue();
                    return new LifecycleService(lifecycle, value);
                }
            // An r is built from the connection service, a new HTTP client and ErrorApi.INSTANCE,
            // then handed to ErrorHandler together with the config service. Each call creates a
            // new HTTP client.
            case 4:
                {
                    com.moloco.sdk.internal.services.config.ConfigService configService = ConfigServices.getConfigService();
                    com.moloco.sdk.internal.services.ConnectionService connectionService = AppServices.getConnectionService();
                    com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient httpClient = com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClientFactory.create();
                    com.moloco.sdk.internal.error.api.ErrorApi errorApi = com.moloco.sdk.internal.error.api.ErrorApi.INSTANCE;
                    r reporter = new r(connectionService, httpClient, errorApi);
                    return new com.moloco.sdk.internal.error.ErrorHandler(configService, reporter);
                }
            case 5:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    return new com.moloco.sdk.internal.ilrd.IlrdService(context);
                }
            // The crash-data holder's value is cast to IdentifierService, so LocatorServiceFactory
            // id 16 must yield one or this throws ClassCastException.
            case 6:
                {
                    com.moloco.sdk.internal.services.IdentifierService value = (com.moloco.sdk.internal.services.IdentifierService) CrashDataServices.crashDataSourceLazy.getValue();
                    com.moloco.sdk.internal.services.ConnectionService connectionService = AppServices.getConnectionService();
                    return new com.moloco.sdk.internal.bidsession.BidSessionService(value, connectionService);
                }
            // The provider receives a new ServiceFactory(9) instead of a config. Each time it
            // invokes that factory, case 9 re-reads the init response and recomputes the config.
            case 7:
                {
                    ServiceFactory configFactory = new ServiceFactory(9);
                    return new com.moloco.sdk.internal.bidresponsecapture.BidResponseCaptureConfigProvider(configFactory);
                }
            // Manager built from the ScopeContext, the id 7 config provider, and a new
            // ServiceFactory(10). That factory returns the current response-capture settings, or
            // null while no init response exists.
            case 8:
                {
                    ScopeContext scopeContext = TransportServices.getJsonParserLazy();
                    com.moloco.sdk.internal.bidresponsecapture.BidResponseCaptureConfigProvider value = (com.moloco.sdk.internal.bidresponsecapture.BidResponseCaptureConfigProvider) BidResponseCaptureServices.responseCaptureLazy.getValue();
                    ServiceFactory settingsFactory = new ServiceFactory(10);
                    return new com.moloco.sdk.internal.bidresponsecapture.BidResponseCaptureManager(scopeContext, value, settingsFactory);
                }
            // Resolves the bid-capture config in order: a local override, then the init response's
            // settings, then BidResponseCaptureConfig.DEFAULT.
            case 9:
                {
                    InitServices initServices = InitServices.INSTANCE;
                    InitResponse initResponse = ((com.moloco.sdk.internal.services.init.InitService) InitServices.initServiceLazy.getValue()).initResponse;
                    // This result picks the override below. When true, the override is DEFAULT
                    // itself; when false, it is an enabled config with an empty url, sampling rate
                    // 1.0 and DEFAULT's max count.
                    boolean blank = g54.H0("");
                    com.moloco.sdk.internal.bidresponsecapture.BidResponseCaptureConfig config = com.moloco.sdk.internal.bidresponsecapture.BidResponseCaptureConfig.DEFAULT;
                    com.moloco.sdk.internal.bidresponsecapture.BidResponseCaptureConfig overrideConfig;
                    if (blank) {
                        overrideConfig = config;
                    } else {
                        int maxCount = config.maxCount;
                        overrideConfig = new com.moloco.sdk.internal.bidresponsecapture.BidResponseCaptureConfig(true, "", 1.0, maxCount);
                    }
                    // An enabled local override wins over the settings from the init response.
                    if (overrideConfig.enabled) {
                        config = overrideConfig;
                    } else if (initResponse != null) {
                        // A response without bid capture settings counts as absent, so config
                        // stays DEFAULT.
                        if (!initResponse.hasBidCaptureSettings()) {
                            initResponse = null;
                        }
                        if (initResponse != null) {
                            BidCaptureSettings settings = initResponse.getBidCaptureSettings();
                            if (settings != null) {
                                boolean enabled = settings.getEnabled();
                                String url = settings.getUrl();
                                double samplingRate = settings.getSamplingRate();
                                // A max count of 0 is read as unset: settings with maxCount 0 give
                                // 10, while maxCount 25 stays 25. The enabled flag, url and
                                // sampling rate are copied as given.
                                int maxCount = settings.getMaxCount() != 0 ? settings.getMaxCount() : defaultMaxCount;
                                config = new com.moloco.sdk.internal.bidresponsecapture.BidResponseCaptureConfig(enabled, url, samplingRate, maxCount);
                            }
                        }
                    }
                    // Example with a disabled override: settings (enabled, url, 0.5, 0) give
                    // (enabled, url, 0.5, 10), and no settings give DEFAULT.
                    return config;
                }
            // Returns the response-capture settings from the current init response, or null while
            // initResponse is null. Case 8 hands a factory for this to BidResponseCaptureManager.
            case 10:
                {
                    InitServices initServices = InitServices.INSTANCE;
                    InitResponse initResponse = ((com.moloco.sdk.internal.services.init.InitService) InitServices.initServiceLazy.getValue()).initResponse;
                    return initResponse != null ? initResponse.getResponseCaptureSettings() : null;
                }
            // Returns a new ConfigService on every call.
            case 11:
                return new com.moloco.sdk.internal.services.config.ConfigService();
            // Returns the crash report endpoint from FreezeReporting, which
            // CrashServices.freezeRendererLazy wraps. Case 18 accepts a null result here and then
            // passes a null url.
            case 12:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.FreezeReporting.getCrashReportEndpoint();
            // Returns the storage info identifier, read afresh on each call. Case 18 gives the
            // uploader a factory for this instead of the identifier itself.
            case 13:
                return ContextServices.getStorageService().getInfo().identifier;
            // Builds a one-element filter list holding SdkCrashFilter, then an r from the
            // connection service, a new HTTP client and ServiceFactory(22), then a second r from
            // the list, that first r and the metric recorder. Only the second r reaches
            // CrashCapture.
            case 14:
                {
                    List list = j36.x(new com.moloco.sdk.internal.error.crash.filters.SdkCrashFilter());
                    com.moloco.sdk.internal.services.ConnectionService connectionService = AppServices.getConnectionService();
                    com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient httpClient = com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClientFactory.create();
                    // Passed as a factory, so the CrashHandler behind crashHandlerLazy is fetched
                    // only when this factory is invoked, not while CrashCapture is being built.
                    ServiceFactory crashHandlerFactory = new ServiceFactory(22);
                    r reporter = new r(connectionService, httpClient, crashHandlerFactory);
                    com.moloco.sdk.acm.recorder.MetricRecorder recorder = com.moloco.sdk.acm.recorder.RecorderProvider.getRecorder();
                    r filteredReporter = new r(list, reporter, recorder);
                    return new com.moloco.sdk.internal.error.crash.CrashCapture(filteredReporter);
                }
            // Reads CrashReportingConfig from the config service, passing
            // CrashReportingConfigs.DEFAULT, and takes its crashConfig.
            case 15:
                {
                    Object result;
                    try {
                        com.moloco.sdk.internal.services.config.ConfigService configService = ConfigServices.getConfigService();
                        result = ((com.moloco.sdk.internal.configs.CrashReportingConfig) configService.getConfig(com.moloco.sdk.internal.configs.CrashReportingConfig.class,
                                com.moloco.sdk.internal.configs.CrashReportingConfigs.DEFAULT)).crashConfig;
                    } catch (Throwable error) {
                        // Any Throwable, whether from the config service or from the cast, is
                        // wrapped in tj3 instead of propagating.
                        result = new tj3(error);
                    }
                    // A wrapped failure maps to CrashConfig.DEFAULT, so a failing config lookup
                    // yields DEFAULT rather than an exception; a successful read is cast back to
                    // CrashConfig.
                    return (com.moloco.sdk.internal.error.crash.CrashConfig) (result instanceof tj3
                            ? com.moloco.sdk.internal.error.crash.CrashConfig.DEFAULT : result);
                }
            case 16:
                {
                    // Repository over the crash report DAO from the CrashReportDb instance for a
                    // Context. It also takes the bare crash config factory, which recomputes the
                    // config whenever it is invoked.
                    com.moloco.sdk.internal.error.crash.data.local.CrashReportDao dao = CrashReportDb.Companion.getInstance(com.facebook.appevents.j.a(null))
                            .crashReportDao();
                    com.facebook.ads.a dataSource = new com.facebook.ads.a(dao);
                    // This is the same static instance that cases 18, 20 and 21 receive, not a new
                    // factory.
                    ServiceFactory crashConfigFactory = CrashServices.crashConfig;
                    return new com.moloco.sdk.internal.error.crash.data.CrashReportRepository(dataSource, crashConfigFactory);
                }
            // Delivery scheduler built from a new WorkScheduler for a Context and the id 16
            // repository from crashDataLazy.
            case 17:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.WorkScheduler scheduler = new com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.WorkScheduler(context);
                    com.moloco.sdk.internal.error.crash.data.CrashReportRepository value = (com.moloco.sdk.internal.error.crash.data.CrashReportRepository) CrashServices.crashDataLazy.getValue();
                    return new com.moloco.sdk.internal.error.crash.delivery.CrashDeliverySchedulerImpl(scheduler, value);
                }
            // Wires the uploader from the repository, an UploadService, a factory for the storage
            // identifier, a bound isNetworkAvailable reference, the crash config factory and a
            // bound recordReportOutcome reference.
            case 18:
                {
                    com.moloco.sdk.internal.error.crash.data.CrashReportRepository value = (com.moloco.sdk.internal.error.crash.data.CrashReportRepository) CrashServices.crashDataLazy.getValue();
                    ScopeContext scopeContext = TransportServices.getJsonParserLazy();
                    // freezeRendererLazy wraps case 12, so this is the FreezeReporting endpoint
                    // cast to CrashReportEndpoint.
                    com.moloco.sdk.internal.error.crash.data.network.CrashReportEndpoint endpoint = (com.moloco.sdk.internal.error.crash.data.network.CrashReportEndpoint) CrashServices.freezeRendererLazy.getValue();
                    // If the endpoint is null, UploadService gets a null url instead of this line
                    // throwing.
                    String url = endpoint != null ? endpoint.url : null;
                    com.moloco.sdk.acm.services.UploadService uploadService = new com.moloco.sdk.acm.services.UploadService(scopeContext, url);
                    // Supplies the storage identifier through case 13 each time it is invoked.
                    ServiceFactory identifierFactory = new ServiceFactory(13);
                    NetworkAvailability networkAvailability = (NetworkAvailability) ContextServices.networkAvailabilityLazy.getValue();
                    // Binds networkAvailability's isNetworkAvailable by name and JVM descriptor
                    // ()Z, which means a method with no arguments that returns boolean.
                    com.moloco.sdk.internal.error.crash.delivery.IsNetworkAvailableReference isNetworkAvailable = new com.moloco.sdk.internal.error.crash.delivery.IsNetworkAvailableReference(0,
                            networkAvailability, NetworkAvailability.class, "isNetworkAvailable", "isNetworkAvailable()Z", 0, 5);
                    ServiceFactory crashConfigFactory = CrashServices.crashConfig;
                    com.moloco.sdk.internal.error.crash.CrashOutcomeRecorder outcomeRecorder = (com.moloco.sdk.internal.error.crash.CrashOutcomeRecorder) CrashServices.crashOutcomeLazy.getValue();
                    // Binds outcomeRecorder's recordReportOutcome; its descriptor shows a method
                    // that takes a DeliveryOutcome and a String and returns void.
                    com.moloco.sdk.internal.error.crash.delivery.RecordReportOutcomeReference recordReportOutcome = new com.moloco.sdk.internal.error.crash.delivery.RecordReportOutcomeReference(2,
                            outcomeRecorder, com.moloco.sdk.internal.error.crash.CrashOutcomeRecorder.class, "recordReportOutcome",
                            "recordReportOutcome(Lcom/moloco/sdk/internal/error/crash/delivery/DeliveryOutcome;Ljava/lang/String;)V",
                            0, 1);
                    return new CrashReportUploader(value, uploadService, identifierFactory, isNetworkAvailable, crashConfigFactory, recordReportOutcome);
                }
            // Builds the outcome recorder around the metric recorder; cases 18, 20 and 21 read it
            // through crashOutcomeLazy.
            case 19:
                {
                    com.moloco.sdk.acm.recorder.MetricRecorder recorder = com.moloco.sdk.acm.recorder.RecorderProvider.getRecorder();
                    return new com.moloco.sdk.internal.error.crash.CrashOutcomeRecorder(recorder);
                }
            // AnrHandler from an exit-info source and a watcher, each given its own Context, plus
            // a new stack collector, the repository, the outcome recorder and the crash config
            // factory.
            case 20:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    com.moloco.sdk.internal.error.crash.anr.AnrExitInfoSource exitInfoSource = new com.moloco.sdk.internal.error.crash.anr.AnrExitInfoSource(context);
                    Context watcherContext = com.facebook.appevents.j.a(null);
                    com.moloco.sdk.internal.error.crash.anr.AnrWatcher watcher = new com.moloco.sdk.internal.error.crash.anr.AnrWatcher(watcherContext,
                            false);
                    com.moloco.sdk.internal.error.crash.anr.AnrStackCollector stackCollector = new com.moloco.sdk.internal.error.crash.anr.AnrStackCollector();
                    com.moloco.sdk.internal.error.crash.data.CrashReportRepository value = (com.moloco.sdk.internal.error.crash.data.CrashReportRepository) CrashServices.crashDataLazy.getValue();
                    com.moloco.sdk.internal.error.crash.CrashOutcomeRecorder outcomeRecorder = (com.moloco.sdk.internal.error.crash.CrashOutcomeRecorder) CrashServices.crashOutcomeLazy.getValue();
                    ServiceFactory crashConfigFactory = CrashServices.crashConfig;
                    return new com.moloco.sdk.internal.error.crash.anr.AnrHandler(exitInfoSource, watcher, stackCollector, value, outcomeRecorder, crashConfigFactory);
                }
            // CrashHandler depends on cases 16 to 20 through crashDataLazy, crashDeliveryLazy,
            // crashReporterLazy, crashOutcomeLazy and anrHandlerLazy. It also uses the config,
            // storage, network, device and app-state services. The crash config factory first goes
            // into a new com.facebook.ads.a.
            case 21:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    ServiceFactory crashConfigFactory = CrashServices.crashConfig;
                    com.facebook.ads.a crashConfigSource = new com.facebook.ads.a(crashConfigFactory);
                    com.moloco.sdk.internal.error.crash.data.CrashReportRepository value = (com.moloco.sdk.internal.error.crash.data.CrashReportRepository) CrashServices.crashDataLazy.getValue();
                    com.moloco.sdk.internal.error.crash.delivery.CrashDeliveryScheduler deliveryScheduler = (com.moloco.sdk.internal.error.crash.delivery.CrashDeliveryScheduler) CrashServices.crashDeliveryLazy.getValue();
                    CrashReportUploader uploader = (CrashReportUploader) CrashServices.crashReporterLazy.getValue();
                    com.moloco.sdk.internal.services.config.ConfigService configService = ConfigServices.getConfigService();
                    StorageService storageService = ContextServices.getStorageService();
                    com.moloco.sdk.internal.services.NetworkService networkService = ContextServices.getNetworkService();
                    com.moloco.sdk.internal.services.DeviceService deviceService = (com.moloco.sdk.internal.services.DeviceService) ContextServices.deviceLazy.getValue();
                    com.moloco.sdk.internal.services.AppStateService appStateService = (com.moloco.sdk.internal.services.AppStateService) AppServices.appStateLazy.getValue();
                    com.moloco.sdk.internal.error.crash.CrashOutcomeRecorder outcomeRecorder = (com.moloco.sdk.internal.error.crash.CrashOutcomeRecorder) CrashServices.crashOutcomeLazy.getValue();
                    com.moloco.sdk.internal.error.crash.anr.AnrHandler anrHandler = (com.moloco.sdk.internal.error.crash.anr.AnrHandler) CrashServices.anrHandlerLazy.getValue();
                    return new com.moloco.sdk.internal.error.crash.CrashHandler(context, crashConfigSource, value, deliveryScheduler, uploader, configService, storageService, networkService,
                            deviceService, appStateService, outcomeRecorder, anrHandler);
                }
            // Returns the crashHandlerLazy value instead of building one; case 14 uses this to
            // reach the id 21 CrashHandler only when invoked.
            case 22:
                return (com.moloco.sdk.internal.error.crash.CrashHandler) CrashServices.crashHandlerLazy.getValue();
            // Cases 23 to 28 each build a new service from a Context; ContextServices holds them.
            case 23:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    return new StorageService(context);
                }
            case 24:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    return new com.moloco.sdk.internal.services.NetworkService(context);
                }
            case 25:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    return new ScreenService(context);
                }
            case 26:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    return new com.moloco.sdk.internal.services.DeviceService(context);
                }
            case 27:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    return new NetworkAvailabilityService(context);
                }
            case 28:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    return new PermissionService(context);
                }
            // Handles id 29 and any id not matched above, building a new SystemInfoService.
            default:
                {
                    Context context = com.facebook.appevents.j.a(null);
                    return new com.moloco.sdk.internal.services.SystemInfoService(context);
                }
        }
    }
}
