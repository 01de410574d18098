/*
 * Runs one of 24 small deferred tasks, picked by the integer `type` and applied to an untyped
 * payload that each branch casts to the type it needs. The tasks read a system service or screen
 * size, switch internal logging from a system property, clear handlers or cancel a held job,
 * collect VAST tracking URLs, group template listeners by event name, start display tracking calls
 * and build log messages. A caller must pair each code with the payload type its branch casts to,
 * or that cast throws ClassCastException. Codes 0–23 have their own branches, and every other code
 * falls to the last branch, which expects an Exception.
 */
package com.moloco.sdk.acm.services

import android.app.ApplicationExitInfo
import android.content.Context
import android.os.PowerManager
import android.text.TextUtils
import com.facebook.internal.b0
import com.moloco.sdk.internal.InternalLoggingConfigManager
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ProviderHolder
import com.moloco.sdk.internal.error.crash.anr.ExitInfoConverter
import com.moloco.sdk.internal.ilrd.IlrdHolder
import com.moloco.sdk.internal.ortb.model.OrtbBid
import com.moloco.sdk.internal.publisher.RetryPolicy
import com.moloco.sdk.internal.publisher.nativead.PublisherNativeAd
import com.moloco.sdk.internal.publisher.nativead.model.NativeAssets
import com.moloco.sdk.internal.services.ServicesHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdDisplayController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderSession
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastVideoScreenModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.TemplateAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.TemplateEventListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAdResponse
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAdResult
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastCreative
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastExtensions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastLinear
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastNonLinear
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.GatedCallback
import io.bidmachine.iab.mraid.MraidActivity
import java.util.ArrayList
import java.util.LinkedHashMap
import unnamed.dm0
import unnamed.fl4
import unnamed.g54
import unnamed.ho1
import unnamed.i82
import unnamed.nj1
import unnamed.sv2
import unnamed.tg3
import unnamed.u90
import unnamed.wv3
import unnamed.xk2
import unnamed.y90
import unnamed.yd3
import unnamed.yk2

/**
 * Both fields are fixed at construction, so every call to invoke on one instance runs the same
 * branch on the same payload object.
 */
class DeferredTaskDispatcher(
    @JvmField val payload: Any?,
    @JvmField val type: Int,
) : ho1<Any?> {

    /**
     * Only the response is kept, paired with code 17, so invoke builds its URL lists from the
     * response alone; a null response gives empty lists.
     */
    constructor(
        vastCreative: VastCreative,
        vastAdResponse: VastAdResponse?,
    ) : this(vastAdResponse, 17)

    /**
     * Branches 1, 9, 13, 14, 18, 19 and 21 run only for their side effects and return fl4.a
     * instead of a computed value.
     */
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // The payload's b_3 field must hold a Context; "power" is the service name Android
                // maps to PowerManager.
                val context = (payload as b0).b_3 as Context
                val systemService = context.getSystemService("power")
                // A null from getSystemService fails this non-null cast.
                return systemService as PowerManager
            }
            1 -> {
                val internalLoggingConfigManager = payload as InternalLoggingConfigManager
                // SystemProperties is a hidden Android class, so its static get(String) is found
                // by reflection and invoked with a null receiver.
                val prop =
                    try {
                        Class
                            .forName("android.os.SystemProperties")
                            .getMethod("get", String::class.java)
                            .invoke(null, "debug.moloco.internal_logging") as String
                    } catch (_: Exception) {
                        // A failed lookup or call turns internal logging off and returns before
                        // any value is parsed.
                        internalLoggingConfigManager.enabled = false
                        return fl4.a
                    }
                // An empty property counts as unset.
                val value =
                    try {
                        if (!TextUtils.isEmpty(prop)) prop else null
                    } catch (_: Exception) {
                        // If the TextUtils call itself throws, the raw property string is used
                        // unchanged.
                        prop
                    }
                // parseBoolean is true only for "true" in any letter case, so "TRUE" enables
                // logging while "1", "yes" or null disables it.
                internalLoggingConfigManager.enabled = java.lang.Boolean.parseBoolean(value)
                return fl4.a
            }
            2 -> {
                val preferences =
                    (payload as ProviderHolder)
                        .dataSources
                        .preferences()
                return preferences
            }
            3 -> {
                // ApplicationExitInfo exists only from API level 30, so this code must not be
                // dispatched on older devices.
                val info = payload as ApplicationExitInfo
                return ExitInfoConverter.convert(info)
            }
            4 -> {
                val event = (payload as IlrdHolder).event
                // The event's id is returned only when both the event and its id are non-null;
                // otherwise dm0.h() supplies the result.
                if (event != null) {
                    val id = event.id
                    if (id != null) {
                        return id
                    }
                }
                return dm0.h()
            }
            5 -> {
                val pubSdkNativeAd = payload as PublisherNativeAd
                val advertiserName = pubSdkNativeAd.nativeAd.advertiserName
                return advertiserName
            }
            6 -> {
                val ad = payload as OrtbBid
                return ad.ad.icon
            }
            7 -> {
                val assets = payload as NativeAssets
                // Four fields are folded left through nested xk2.Q calls, each result becoming the
                // next call's first argument, in the order markup, impression URL, impression
                // event, viewability event.
                return xk2.Q(
                    xk2.Q(
                        xk2.Q(assets.adMarkup, assets.adImpressionUrl),
                        assets.impressionTrackingEvent,
                    ),
                    assets.viewabilityTrackingEvent,
                )
            }
            8 -> {
                val configuration = (payload as ServicesHolder).context.resources.configuration
                val smallestScreenWidthDp = configuration.smallestScreenWidthDp
                // The 600dp cutoff on smallest width is Android's usual tablet threshold and does
                // not change with rotation; for example 411 gives false and 800 gives true.
                return smallestScreenWidthDp >= 600
            }
            9 -> {
                (payload as AdViewContainer)
                    .adShowListener
                    ?.onShowCompleted()
                return fl4.a
            }
            10 -> {
                val vastVideoScreenModel = payload as VastVideoScreenModel
                return VastVideoScreenModel.compute(vastVideoScreenModel)
            }
            11 -> {
                val session = (payload as AdRenderSession)
                // Branches 11, 12 and 15 share one shape: an nj1 built from a display state, a URL
                // or config source and a RetryPolicy whose third argument is 3, 4 or 5, passed to
                // yd3.I with a job or logger, wv3.a and false.
                return yd3.I(
                    nj1(
                        session.displayState,
                        session.events.impressionTrackingUrls,
                        RetryPolicy(3, null, 3),
                    ),
                    session.job,
                    wv3.a,
                    false,
                )
            }
            12 -> {
                val controller = (payload as AdDisplayController)
                return yd3.I(
                    nj1(
                        controller.displayState,
                        controller.config.state(),
                        RetryPolicy(3, null, 4),
                    ),
                    controller.job,
                    wv3.a,
                    false,
                )
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val holderRef = payload as tg3<Any?>
                (holderRef.a as i82?)?.cancel(null)
                // Clearing the reference after cancel means a repeated run finds null and skips
                // the cancel.
                holderRef.a = null
                return fl4.a
            }
            14 -> {
                val controller = (payload as StreamController)
                // All three handlers are cleared together, and running this again only reassigns
                // null.
                controller.resolveMimeTypeHandler = null
                controller.resolveBuffersHandler = null
                controller.segmentDownloadHandler = null
                return fl4.a
            }
            15 -> {
                var view = payload as TemplateAdView
                return yd3.I(
                    nj1(
                        view.displayState,
                        view.expandConfiguration.buttonClickTrackingUrls,
                        RetryPolicy(3, null, 5),
                    ),
                    view.appMolocoLogger,
                    wv3.a,
                    false,
                )
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val set = (payload as com.facebook.login.r).a_3 as Set<TemplateEventListener>
                val elements = set.iterator()
                val result = ArrayList<String>()
                // Every listener's event names are gathered, so a name supported by two listeners
                // appears twice in result.
                for (element in elements) {
                    val list = element.supportedEvents()
                    y90.n0(list, result)
                }
                // The map's initial capacity comes from yk2.L on u90.j0(result, 10) and is never
                // set below 16.
                val capacity = yk2.L(u90.j0(result, 10))
                val destination = LinkedHashMap<String, List<TemplateEventListener>>(if (capacity < 16) 16 else capacity)
                // Each name rescans the whole set, so a repeated name rebuilds the same list and
                // overwrites its key; listeners A{click, close} and B{click} give result [click,
                // close, click] and the map click→[A, B], close→[A], in first-seen key order.
                for (element in result) {
                    val key = element
                    val list = ArrayList<TemplateEventListener>()
                    for (listener in set) {
                        if (listener.supportedEvents().contains(key)) {
                            list.add(listener)
                        }
                    }
                    destination[key] = list
                }
                return destination
            }
            17 -> {
                var root = (payload as VastAdResponse?)
                // list takes linear tracking URLs, system takes skip URLs and noneLinearList takes
                // video-interaction URLs, across all groups; the two entry lists take one list per
                // group.
                var list = ArrayList<String>()
                val system = ArrayList<String>()
                val noneLinearList = ArrayList<String>()
                val trackingEntries = ArrayList<List<String>>()
                val trackingEntries2 = ArrayList<List<String>>()
                root?.creativeGroups?.forEach { elements ->
                    val duration = ArrayList<String>()
                    val fullscreenExit = ArrayList<String>()
                    // Only creatives without a non-blank id are used.
                    val thumbnailrainContainerFilterNot = elements.filterNot { item ->
                        val id = item.id
                        id != null && !g54.H0(id)
                    }
                    thumbnailrainContainerFilterNot.forEach { item ->
                        val creativeData = item.content
                        if (creativeData is VastLinear) {
                            val linearData = creativeData.linear
                            list.addAll(linearData.trackingUrls)
                            // A linear creative without an interaction adds nothing to the skip or
                            // interaction lists.
                            linearData.interaction?.let { vastVideoInteraction ->
                                system.addAll(vastVideoInteraction.skipTrackingUrls)
                                noneLinearList.addAll(vastVideoInteraction.videoInteractionTrackingUrls)
                            }
                            duration.addAll(linearData.durationTrackingUrls)
                        }
                        else if (creativeData is VastNonLinear) {
                            fullscreenExit.addAll(creativeData.trackingUrls)
                        }
                        else {
                            // Content that is neither linear nor non-linear calls b() and then
                            // makes invoke return null for the whole response, dropping any URLs
                            // already collected.
                            io
                                .bidmachine
                                .d
                                .b()
                            return null
                        }
                    }
                    // Both per-group lists are added even when empty, so index i in either entry
                    // list refers to the i-th creative group.
                    trackingEntries.add(duration)
                    trackingEntries2.add(fullscreenExit)
                }
                // The extensions object gets null as its first argument, then the skip and
                // interaction URL lists.
                val result =
                    VastAdResult(
                        list,
                        VastExtensions(null, system, noneLinearList),
                        trackingEntries,
                        trackingEntries2,
                    )
                return result
            }
            18 -> {
                var vastView = payload as CompanionController
                var vastTracker = vastView.vastTracker
                var assetPaths = vastView.assetPaths
                // The asset paths are tracked before CompanionEvent is dispatched.
                vastTracker.track(assetPaths)
                var recevingAdResponse = CompanionEvent
                vastView.dispatch(recevingAdResponse)
                return fl4.a
            }
            19 -> {
                val input = payload as ho1<*>
                MolocoLogger.info(
                    "AdWebViewRenderer",
                    "Skip button shown callback triggered in MraidAdContainerScreen",
                )
                // The wrapped callback runs synchronously on the calling thread, after the log
                // line.
                input.invoke()
                return fl4.a
            }
            20 -> {
                val state = payload as sv2<*>
                // A null or non-Boolean state value fails this cast.
                return state.value as Boolean
            }
            21 -> {
                val done = (payload as GatedCallback)
                val value = done.condition.value as Boolean
                // The action runs only if the condition is true at this moment; otherwise the call
                // does nothing and nothing is queued.
                if (value) {
                    done.action.invoke()
                }
                return fl4.a
            }
            22 -> {
                val command = payload as String
                return "handleJsCommand - " + command
            }
            23 -> {
                val e = payload as Throwable
                val sparseArray = MraidActivity.e
                // Concatenating the Throwable uses its toString(), which gives the class name and
                // message.
                return "Exception during showing MraidActivity: " + e
            }
            else -> {
                // This default branch receives every code not matched above, and its payload must
                // be an Exception.
                val e = payload as Exception
                val sparseArray = MraidActivity.e
                return "Exception during showing MraidInterstitial in MraidActivity: " + e
            }
        }
    }
}
