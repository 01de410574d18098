/*
 * Runs one of sixteen small suspend bodies, picked by taskId, that store preference values, hand
 * ad results to listeners, launch the VAST activity, read XML text, handle companion events, flush
 * crash data, compare bitmaps, decode images and read or write cache metadata. A caller builds an
 * instance with its arguments, then calls invoke(scope, continuation). invoke goes through create,
 * which builds a fresh instance carrying the same taskId and arguments, and then runs
 * invokeSuspend on that copy. The copy holds all per-run state in receiver, firstArg and
 * secondArg. taskId must match the argument types each branch casts to, or the casts throw
 * ClassCastException.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.view.View
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.safedk.android.utils.Logger
import io.bidmachine.CrashTracker
import io.bidmachine.crashDir
import io.bidmachine.protobuf.SdkCrashSignalConfig
import java.io.File
import java.util.Date
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/* Suspend lambda shared by several coroutine tasks; taskId selects which body runs. */
class MultiTaskCoroutine : HeaderSuspendBase, BinaryFunction {
    /**
     * Selects the branch in create, invoke and invokeSuspend. create's else branch handles any id
     * not matched there and always builds id 15, so out-of-range ids run the cache-metadata write.
     */
    @JvmField
    val taskId: Int

    /**
     * Mutable because create sets it after construction for ids 0, 1, 6, 7, 8, 11, 14 and 15,
     * where it holds the value passed to create. For ids 2 to 5, 9, 10, 12 and 13 it is the
     * constructor's receiver, copied as is.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * firstArg and secondArg are fixed per instance and are copied into every instance that create
     * builds, so a task can be started more than once with the same inputs.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    constructor(
        receiver: Any?,
        firstArg: Any?,
        secondArg: Any?,
        completion: TaskContinuation?,
        taskId: Int
    ) : super(2, completion) {
        // Used by create for tasks that need a receiver before they run. The value later passed to
        // create is ignored for these tasks.
        this.taskId = taskId
        this.receiver = receiver
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Leaves receiver null. create fills it with its value argument right after building the
     * instance.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        completion: TaskContinuation?,
        taskId: Int
    ) : super(2, completion) {
        this.taskId = taskId
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Fixes taskId at 6 and stores the parser and the text holder. The scope arrives later through
     * create as receiver.
     */
    constructor(parser: XmlPullParser, completion: TaskContinuation?, holder: ValueHolder) : super(2, completion) {
        this.taskId = 6
        this.firstArg = parser
        this.secondArg = holder
    }

    /**
     * Builds the instance that actually runs. The casts check argument types here, so a mismatch
     * fails before any work is done.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return when (taskId) {
            0 -> {
                val task = MultiTaskCoroutine(firstArg as PrefKey, secondArg as Long?, completion, 0)
                task.receiver = value
                task
            }
            1 -> {
                val task = MultiTaskCoroutine(firstArg as PrefKey, secondArg, completion, 1)
                task.receiver = value
                task
            }
            2 -> MultiTaskCoroutine(
                receiver as com.moloco.sdk.internal.publisher.e0,
                firstArg as com.moloco.sdk.internal.publisher.g0,
                secondArg as com.moloco.sdk.internal.ortb.model.y,
                completion,
                2
            )
            3 -> MultiTaskCoroutine(
                receiver as com.moloco.sdk.internal.publisher.u1,
                firstArg as com.moloco.sdk.internal.h0,
                secondArg as com.moloco.sdk.internal.ortb.model.h,
                completion,
                3
            )
            // Task 4 keeps the value to store in receiver. The scope passed as value is dropped,
            // unlike tasks 0 and 1.
            4 -> MultiTaskCoroutine(
                receiver,
                firstArg as com.moloco.sdk.internal.services.f,
                secondArg as String,
                completion,
                4
            )
            5 -> MultiTaskCoroutine(
                receiver as Context,
                firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u,
                secondArg as String?,
                completion,
                5
            )
            // Task 6 needs the scope as receiver so invokeSuspend can check it is still active.
            6 -> {
                val task = MultiTaskCoroutine(firstArg as XmlPullParser, completion, secondArg as ValueHolder)
                task.receiver = value
                task
            }
            7 -> {
                val task = MultiTaskCoroutine(
                    firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.n,
                    secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u,
                    completion,
                    7
                )
                task.receiver = value
                task
            }
            8 -> {
                val task = MultiTaskCoroutine(firstArg as SdkCrashSignalConfig, secondArg as Context, completion, 8)
                task.receiver = value
                task
            }
            9 -> MultiTaskCoroutine(
                receiver as io.bidmachine.nativead.tasks.h,
                firstArg as Uri,
                secondArg as io.bidmachine.iab.vast.j,
                completion,
                9
            )
            10 -> MultiTaskCoroutine(receiver as BitmapComparer, firstArg as Bitmap, secondArg as Bitmap, completion, 10)
            11 -> {
                val task = MultiTaskCoroutine(firstArg as com.facebook.login.r, secondArg as View, completion, 11)
                task.receiver = value
                task
            }
            12 -> MultiTaskCoroutine(
                receiver as io.bidmachine.rendering.internal.meanbackground.w,
                firstArg as Bitmap,
                secondArg as Rect,
                completion,
                12
            )
            13 -> MultiTaskCoroutine(
                receiver as io.bidmachine.rendering.internal.repository.l,
                firstArg as io.bidmachine.rendering.model.h,
                secondArg as BitmapFactory.Options,
                completion,
                13
            )
            14 -> {
                val task = MultiTaskCoroutine(firstArg as File, secondArg as io.bidmachine.util.cache.p, completion, 14)
                task.receiver = value
                task
            }
            else -> {
                val task = MultiTaskCoroutine(
                    firstArg as io.bidmachine.util.cache.p,
                    secondArg as io.bidmachine.util.cache.o,
                    completion,
                    15
                )
                task.receiver = value
                task
            }
        }
    }

    /**
     * Every branch builds a fresh instance and runs it at once with the unit value as result.
     * Tasks 10, 12, 13 and 14 return what invokeSuspend returns, such as the bitmap difference or
     * the cache entry. All other tasks return unit whatever the body returned.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (taskId) {
            0 -> {
                (create(first as MutablePrefs, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            1 -> {
                (create(first as MutablePrefs, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            2 -> {
                (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            3 -> {
                (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            4 -> {
                (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            5 -> {
                (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            6 -> {
                (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            // Task 7's first argument is the companion event, not a scope. create stores it as
            // receiver for the body to branch on.
            7 -> {
                (create(
                    first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e,
                    second as TaskContinuation
                ) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            8 -> {
                (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            9 -> {
                (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            10 -> return (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
            11 -> {
                (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
            12 -> return (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
            13 -> return (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
            14 -> return (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
            else -> {
                (create(first as TaskScope, second as TaskContinuation) as MultiTaskCoroutine).invokeSuspend(unit)
                return unit
            }
        }
    }

    /**
     * Each branch first rethrows a failed result through ResultChecks.throwOnFailure, so a failure
     * from the caller stops the task before any side effect. Tasks 4 and 7 read their arguments
     * before that check.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (taskId) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                (receiver as MutablePrefs).setLong(firstArg as PrefKey, secondArg as Long?)
                return UnitValue.INSTANCE
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                // The value is passed untyped, so unlike task 0 this path accepts any value type
                // that prefs.set takes.
                val prefs = receiver as MutablePrefs
                val key = firstArg as PrefKey
                val value = secondArg
                prefs.set(key, value)
                return UnitValue.INSTANCE
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                val publisher = receiver as com.moloco.sdk.internal.publisher.e0
                // Sets flag l on the publisher before the listener is called, so it is already set
                // when the listener runs.
                publisher.l = true
                val listener = firstArg as com.moloco.sdk.internal.publisher.g0
                val adUnitId = publisher.b
                val bid = secondArg as com.moloco.sdk.internal.ortb.model.y
                val ad: MolocoAd = createAdInfo(adUnitId, bid.b, bid.e)
                var creative: com.moloco.sdk.internal.ortb.model.h? = null
                // The creative comes from the bid returned by e0.a for publisher.n, not from the
                // bid in secondArg. It stays null if that lookup or its d field is null.
                val latestBid = com.moloco.sdk.internal.publisher.e0.a(publisher, publisher.n)
                if (latestBid != null) {
                    val ext = latestBid.d
                    if (ext != null) {
                        creative = ext.d
                    }
                }
                listener.c(ad, creative)
                return UnitValue.INSTANCE
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                val adLoader = receiver as com.moloco.sdk.internal.publisher.u1
                val error = firstArg as com.moloco.sdk.internal.h0
                val creative = secondArg as com.moloco.sdk.internal.ortb.model.h
                (adLoader as com.moloco.sdk.internal.publisher.g0).a(error, creative)
                return UnitValue.INSTANCE
            }
            4 -> {
                // Task 4 writes through its own editor for each type. Int, String, Float and
                // Boolean use the native put methods.
                val prefs = (firstArg as com.moloco.sdk.internal.services.f).a
                val key = secondArg as String
                ResultChecks.throwOnFailure(result)
                val value = receiver
                if (value is Int) {
                    prefs.edit().putInt(key, value).apply()
                } else if (value is String) {
                    prefs.edit().putString(key, value).apply()
                } else if (value is Float) {
                    prefs.edit().putFloat(key, value).apply()
                } else if (value is Boolean) {
                    prefs.edit().putBoolean(key, value).apply()
                } else if (value is Double) {
                    // Double and Long are both stored as their toString text, so 5L is saved as
                    // the string "5" and must be read back with getString.
                    prefs.edit().putString(key, value.toString()).apply()
                } else if (value is Long) {
                    prefs.edit().putString(key, value.toString()).apply()
                } else {
                    // A null value also lands here, because no is-check matches null. The log
                    // shows "null" and nothing is written.
                    MolocoLogger.warn("ContentValues", "Unexpected value type: " + value + " for key: " + key)
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                ResultChecks.throwOnFailure(result)
                val context = receiver as Context
                // The activity reads these extras by key, so renaming any key here breaks the
                // launch unless the reader's keys change with it.
                val intent = Intent(context, VastActivity::class.java)
                val options = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u
                val bundleId = secondArg as String?
                val startMuted = options.a
                val inline = options.i
                val autoInline = options.j
                intent.putExtra("START_MUTED", startMuted)
                intent.putExtra("COMPOSE_REMOVAL_ENABLED", options.l)
                intent.putExtra("CLOSE_DELAY_SECONDS", options.d)
                intent.putExtra("DEC_DELAY_SECONDS", options.e)
                // SKIP_ENABLED is added only when set, so the activity can tell "not given" apart
                // from false.
                val skipEnabled = options.b
                if (skipEnabled != null) {
                    intent.putExtra("SKIP_ENABLED", skipEnabled)
                }
                intent.putExtra("SKIP_DELAY_SECONDS", options.c)
                intent.putExtra("AUTO_STORE_ON_SKIP", options.f)
                intent.putExtra("AUTO_STORE_ON_COMPLETE", options.g)
                // Both inline extras are written only when the inline options exist, and the URL
                // is then written even if it is null.
                if (inline != null) {
                    intent.putExtra("ANDROID_INLINE_ENABLED", inline.a)
                }
                if (inline != null) {
                    intent.putExtra("ANDROID_INLINE_URL", inline.b)
                }
                // ANDROID_AUTOINLINE_ENABLED is true whenever autoInline options are present.
                // There is no way to pass false through this path.
                if (autoInline != null) {
                    intent.putExtra("ANDROID_AUTOINLINE_ENABLED", true)
                }
                if (autoInline != null) {
                    intent.putExtra("ANDROID_AUTOINLINE_SKIP", autoInline.a)
                }
                if (autoInline != null) {
                    intent.putExtra("ANDROID_AUTOINLINE_EVENTLINK", autoInline.b)
                }
                if (autoInline != null) {
                    val clickThrough = autoInline.c
                    if (clickThrough != null) {
                        intent.putExtra("ANDROID_AUTOINLINE_CLICKTHROUGH", clickThrough)
                    }
                }
                if (autoInline != null) {
                    val forceFullscreen = autoInline.d
                    if (forceFullscreen != null) {
                        intent.putExtra("ANDROID_AUTOINLINE_FORCE_FULLSCREEN", forceFullscreen)
                    }
                }
                if (bundleId != null) {
                    intent.putExtra("BUNDLE_ID", bundleId)
                }
                // FLAG_ACTIVITY_NEW_TASK
                intent.setFlags(268435456)
                // Android requires the new-task flag when startActivity is called from a
                // non-Activity context such as an application context.
                safedkStartActivity(context, intent)
                return UnitValue.INSTANCE
            }
            6 -> {
                val unit = UnitValue.INSTANCE
                ResultChecks.throwOnFailure(result)
                // Stops the parse if the scope in receiver is no longer active, before the parser
                // is touched.
                ScopeChecks.ensureActive(receiver as TaskScope)
                val parser = firstArg as XmlPullParser
                // When j1.i returns true, the parser first moves to the next tag. Parsing then
                // starts from that tag.
                if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j1.i(parser)) {
                    parser.nextTag()
                }
                // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG, 4 = TEXT
                if (parser.eventType != 1) {
                    // At END_DOCUMENT the holder is left untouched and unit is returned. Any other
                    // event except START_TAG throws.
                    if (parser.eventType != 2) {
                        throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
                    }
                    // The start tag's depth is the reference. Text directly inside the tag has
                    // this same depth, and a child's start tag has depth + 1.
                    val depth = parser.depth
                    // Example: for <Duration> 00:00:30 </Duration>, the start tag is skipped and
                    // the text event stores "00:00:30". The end tag at the same depth returns,
                    // leaving the parser on that end tag.
                    while (parser.depth >= depth) {
                        val relativeDepth = parser.depth - depth
                        run textEvent@{
                            // Events one level down go to j1.l. Events deeper than that are passed
                            // over by parser.next().
                            if (relativeDepth != 0) {
                                if (relativeDepth == 1) {
                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j1.l(parser)
                                }
                            } else if (parser.eventType != 2) {
                                if (parser.eventType == 4) {
                                    val text = parser.text
                                    if (text != null && !StringChecks.isBlank(text)) {
                                        val currentText = parser.text
                                        // Each non-blank text event overwrites the holder, so with
                                        // several text runs between children the last one wins.
                                        // Blank text leaves the holder alone.
                                        val trimmed = StringChecks.trim(currentText).toString()
                                        (secondArg as ValueHolder).value = trimmed
                                        return@textEvent
                                    }
                                }
                                // The tag's own end tag ends the task here. The loop condition
                                // only stops it if the depth drops some other way.
                                if (parser.eventType == 3) {
                                    return unit
                                }
                            }
                        }
                        parser.next()
                    }
                }
                return unit
            }
            7 -> {
                val renderer = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.n
                // The tracker may be null. Each branch that uses it checks first, and the renderer
                // is still notified either way.
                val tracker = renderer.b_3
                ResultChecks.throwOnFailure(result)
                val event = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e
                // For event d, the tracker reports through x.g with tracker.e_3 and its URL list,
                // but only when both tracker and list exist. The renderer then gets ad.c built
                // from the event's a field.
                if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d) {
                    if (tracker != null) {
                        val errorCode = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0.Companion
                        val urls = tracker.d_3 as List<*>?
                        if (urls != null) {
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.x.g(
                                tracker.e_3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1,
                                urls,
                                errorCode,
                                12
                            )
                        }
                    }
                    val error = event.a
                    renderer.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c(error))
                } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a) {
                    // Event a only forwards ad.a.a to the renderer. It does not touch the tracker.
                    renderer.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a)
                } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c) {
                    if (tracker != null) {
                        // For event c, tracker.q runs before the renderer gets ad.b.a.
                        tracker.q()
                    }
                    renderer.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a)
                } else {
                    // Event b destroys secondArg.a and sends nothing to the renderer. Any other
                    // event type calls io.bidmachine.d.b and returns null instead of unit.
                    if (event !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b) {
                        io.bidmachine.d.b()
                        return null
                    }
                    (secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u).a
                        .destroy()
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                ResultChecks.throwOnFailure(result)
                val config = firstArg as SdkCrashSignalConfig
                val context = secondArg as Context
                // Errors from either path are swallowed, so this task always returns unit once the
                // result check passes.
                try {
                    if (config.crashTrackingEnabled) {
                        CrashTracker.reportPendingCrashes(context)
                    } else {
                        // When tracking is off, j.k is given the crash directory instead of the
                        // pending crashes being reported.
                        com.facebook.appevents.j.k(crashDir(context))
                    }
                } catch (e: Throwable) {
                }
                return UnitValue.INSTANCE
            }
            9 -> {
                ResultChecks.throwOnFailure(result)
                // Passes the task object itself to its own c.a, together with the Uri and the j
                // value.
                val task = receiver as io.bidmachine.nativead.tasks.h
                task.c.a(task, firstArg as Uri, secondArg as io.bidmachine.iab.vast.j)
                return UnitValue.INSTANCE
            }
            10 -> {
                ResultChecks.throwOnFailure(result)
                val first = firstArg as Bitmap
                val second = secondArg as Bitmap
                // Each bitmap is reduced by gridValues. The loop reads indexes 0 to 63, so both
                // arrays must hold at least 64 entries.
                val firstValues = BitmapComparer.gridValues(first)
                val secondValues = BitmapComparer.gridValues(second)
                var differing = 0
                var i = 0
                while (i < 64) {
                    // threshold of 4/255
                    if (Math.abs(firstValues[i] - secondValues[i]) > 0.015686275f) {
                        differing++
                    }
                    i++
                }
                // Returns the share of cells that differ, from 0.0 to 1.0. Example: 16 differing
                // cells give 16 / 64.0 = 0.25.
                return differing / 64.0
            }
            11 -> {
                ResultChecks.throwOnFailure(result)
                val animations = firstArg as com.facebook.login.r
                val view = secondArg as View
                try {
                    // The animator is removed from the map before end runs, so the map no longer
                    // holds it while it ends. A failed cast or an error from end is ignored.
                    val animator = (animations.c_3 as MutableMap<View, Animator?>).remove(view)
                    if (animator != null) {
                        animator.end()
                    }
                } catch (e: Throwable) {
                }
                return UnitValue.INSTANCE
            }
            12 -> {
                ResultChecks.throwOnFailure(result)
                // Returns whatever e.q gives for the bitmap and the rectangle. invoke passes that
                // value straight back.
                val color = (receiver as io.bidmachine.rendering.internal.meanbackground.w).e
                    .q(firstArg as Bitmap, secondArg as Rect)
                return color
            }
            13 -> {
                ResultChecks.throwOnFailure(result)
                val data = (firstArg as io.bidmachine.rendering.model.h).b
                val options = secondArg as BitmapFactory.Options
                // The image data is turned into bytes by s.b. When s.b returns null, the decode is
                // skipped.
                val bytes = io.bidmachine.util.s.b(2, data)
                var decoded: Any? = null
                if (bytes != null) {
                    try {
                        decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    } catch (e: Throwable) {
                    }
                }
                // decodeByteArray returns null for undecodable bytes. That case, a null from s.b
                // and a thrown error all end up as the same failure.
                if (decoded == null) {
                    val error = Exception("Can't decode image from base64")
                    decoded = ResultFailure(error)
                }
                // The caller always gets a ResultBox and must unwrap it: it holds either the
                // bitmap or a ResultFailure with the decode error.
                return ResultBox(decoded)
            }
            14 -> {
                ResultChecks.throwOnFailure(result)
                var found: Any? = null
                // A missing file gives null without taking the lock.
                if ((firstArg as File).exists()) {
                    val cache = secondArg as io.bidmachine.util.cache.p
                    val lock = cache.c
                    val file = firstArg as File
                    // All lookups and inserts into cache.d run under cache.c, so two tasks for the
                    // same file cannot both miss and then race to add entries.
                    found = synchronized(lock) {
                        var entry = cache.d.get(file.name) as io.bidmachine.util.cache.o?
                        if (entry == null) {
                            // On a map miss, the entry is rebuilt from the file's metadata file. A
                            // missing or empty metadata file, unreadable text or bad JSON all give
                            // null.
                            entry = try {
                                val metaFile = io.bidmachine.util.cache.p.d(file)
                                if (metaFile.exists() && metaFile.length() != 0L) {
                                    val json = FileText.readText(metaFile)
                                    io.bidmachine.util.cache.p.f(JSONObject(json))
                                } else {
                                    null
                                }
                            } catch (e: Throwable) {
                                null
                            }
                            // With no metadata, a fallback entry is built from the file itself.
                            // Its size is the file length, both timestamps are the last-modified
                            // time, and both durations are zero.
                            if (entry == null) {
                                val created: io.bidmachine.util.cache.o? = try {
                                    val length = file.length()
                                    val unit = TimeUnitKind.MILLISECONDS
                                    val expiry = DurationUtils.toDuration(0, unit)
                                    val idle = DurationUtils.toDuration(0, unit)
                                    val lastModified = file.lastModified()
                                    val createdAt = Date(lastModified)
                                    val lastModifiedAgain = file.lastModified()
                                    val accessedAt = Date(lastModifiedAgain)
                                    io.bidmachine.util.cache.o(file, "", length, 0L, expiry, idle, createdAt, accessedAt)
                                } catch (e: Throwable) {
                                    null
                                }
                                if (created != null) {
                                    // The fallback is registered through cache.e, not put into
                                    // cache.d here. Whether it reaches the map depends on e.
                                    cache.e(created)
                                    found = created
                                }
                                // synchronized is inline, so this return leaves invokeSuspend
                                // directly. It releases the lock and returns the fallback, or null
                                // if building it threw.
                                return found
                            }
                            val entries = cache.d
                            val name = file.name
                            // Only entries read from metadata are put into the map here, keyed by
                            // file name, so the next lookup skips the disk.
                            entries.put(name, entry)
                        }
                        entry
                    }
                }
                return found
            }
            else -> {
                // Task 15 writes an entry's metadata next to its file, at the path p.d gives for
                // entry.a. It is the counterpart of the read in task 14.
                ResultChecks.throwOnFailure(result)
                val cache = firstArg as io.bidmachine.util.cache.p
                val entry = secondArg as io.bidmachine.util.cache.o
                try {
                    val metaFile = io.bidmachine.util.cache.p.d(entry.a)
                    // toString(2) writes the JSON indented by two spaces. Any error in building or
                    // writing it is swallowed, and the task still returns unit.
                    val json = io.bidmachine.util.cache.p.a(cache, entry).toString(2)
                    FileText.writeText(metaFile, json)
                } catch (e: Throwable) {
                }
                return UnitValue.INSTANCE
            }
        }
    }

    companion object {
        /**
         * Wraps startActivity with a log line. The log line is written even when intent is null,
         * and a null intent then starts nothing.
         */
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
