/*
 * Dispatches one suspend job chosen by taskId and casts payload to the type that job expects, so a
 * payload of the wrong type for an id fails with ClassCastException. The jobs include calling a
 * Callable, maintaining a disk journal, detaching a view request, installing an uncaught exception
 * handler, reading a token's expiry, starting stream subscriptions and pruning a cache directory.
 * Most branches return Unit; a few return a value such as the payload itself, a resolved creative
 * type or null. Any id not listed falls through to the cache pruning job.
 */
package unnamed

import android.util.Base64

import com.moloco.sdk.acm.services.ApplicationLifecycleObserver
import com.moloco.sdk.internal.MolocoLogger

import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import okio.Okio

import org.json.JSONObject

class SuspendTask(private val taskId: Int, private val payload: Any?) {
    suspend fun run(): Any? {
        return when (taskId) {
            // Invokes the Callable directly on the calling coroutine, so a blocking call blocks
            // that thread; its return value becomes the result.
            0 -> (payload as Callable<*>).call()
            1 -> {
                val journal = payload as JournalCache
                // Holding the journal's lock keeps trim and rebuild from interleaving with other
                // code locking the same object; a journal not yet initialized or already closed is
                // left untouched.
                synchronized(journal) {
                    if (!journal.initialized || journal.closed) {
                        return Unit
                    }
                    // A failed trim only sets trimFailed; the rebuild check below still runs.
                    try {
                        journal.trimToSize()
                    } catch (e: IOException) {
                        journal.trimFailed = true
                    }
                    try {
                        // Rebuilding depends on the count alone: 1999 redundant operations leave
                        // the journal as is, while 2000 or more rewrite it.
                        if (journal.redundantOpCount >= 2000) {
                            journal.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        // Further journal writes are discarded once the rebuild has failed
                        journal.rebuildFailed = true
                        journal.journalWriter = Okio.buffer(Okio.blackhole())
                    }
                }
                Unit
            }
            // Returns the payload itself; the cast throws if it is not a StateSnapshot.
            2 -> payload as StateSnapshot
            3 -> {
                val sessionStore = payload as SessionStore
                // Any failure from refresh is swallowed, so this job always completes with Unit.
                try {
                    sessionStore.refresh()
                } catch (throwable: Throwable) {
                }
                Unit
            }
            4 -> {
                val holder = payload as ViewRequestHolder
                val requestDelegate = holder.currentRequest
                // When a request is attached, e.cancel runs before the request and its optional
                // target c are removed as observers of d; currentRequest is cleared either way.
                if (requestDelegate != null) {
                    val delegate = requestDelegate.d
                    requestDelegate.e.cancel(null)
                    val target = requestDelegate.c
                    if (target != null) {
                        delegate.removeObserver(target)
                    }
                    delegate.removeObserver(requestDelegate)
                }
                holder.currentRequest = null
                Unit
            }
            5 -> {
                ((payload as EventProcessorHolder).processor as com.moloco.sdk.acm.eventprocessing.c).a()
                Unit
            }
            6 -> {
                (payload as ApplicationLifecycleObserver).a.a()
                Unit
            }
            7 -> {
                // Expects at least one ':' and, after it, at least two '.'-separated segments,
                // e.g. "k:h.p.s" decodes "p" with Base64 flags 0; a missing part, bad Base64 or
                // JSON without a numeric exp throws and lands in the catch below.
                try {
                    // The "exp" claim is read from the second dot-separated part of the token
                    val payloadBytes = Base64.decode(
                        (payload as String)
                            .split(':')[1]
                            .split(".")[1],
                        0
                    )
                    val decodedString = payloadBytes.decodeToString()
                    val expirationTime = JSONObject(decodedString).getLong("exp")
                    com.moloco.sdk.internal.r0(com.moloco.sdk.internal.bidtoken.a(expirationTime))
                } catch (e: Exception) {
                    com.moloco.sdk.internal.q0(com.moloco.sdk.internal.a0(e.toString(), -1))
                }
            }
            8 -> {
                payload as com.moloco.sdk.internal.error.crash.b
                // The replacement handler is installed only while c is still null; c keeps the
                // previous default handler, so running this job again changes nothing.
                if (payload.c == null) {
                    payload.c = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a(payload))
                }
                Unit
            }
            9 -> {
                val state = ((payload as com.moloco.sdk.internal.error.crash.j).j as com.moloco.sdk.internal.services.o).a()
                // Yields state.a only when the state is an l; any other state gives null.
                if (state is com.moloco.sdk.internal.services.l) {
                    state.a
                } else {
                    null
                }
            }
            10 -> {
                val serviceScope = payload as com.moloco.sdk.internal.ilrd.n
                val trackedStreams = serviceScope.d.value
                // Each stream is handled by its current state: p logs a warning, r attempts a
                // subscription, q is skipped, and any other state ends the job.
                trackedStreams.forEach { trackedStream ->
                    val state = trackedStream.state.value
                    if (state is com.moloco.sdk.internal.ilrd.p) {
                        MolocoLogger.warn(
                            "IlrdService",
                            "Failed to subscribe to ${com.explorestack.protobuf.y.s(trackedStream.a())} ILRD: ${state.a}"
                        )
                    } else if (state is com.moloco.sdk.internal.ilrd.r) {
                        // Failure and success are checked separately: a failed result only logs,
                        // while a successful one is added to e and a collection of its c() flow is
                        // launched in scope a.
                        val result = trackedStream.b()
                        val error = result.exceptionOrNull()
                        if (error != null) {
                            MolocoLogger.warn(
                                "IlrdService",
                                "Failed to subscribe to ${com.explorestack.protobuf.y.s(trackedStream.a())} ILRD: $error"
                            )
                        }
                        if (result.isSuccess) {
                            serviceScope.e.add(trackedStream)
                            trackedStream.c()
                                .onEach(SuspendStep(serviceScope, null, 12))
                                .launchIn(serviceScope.a)
                        }
                    } else if (state !is com.moloco.sdk.internal.ilrd.q) {
                        io.bidmachine.d.b()
                        // Because forEach is inline, this return leaves run itself, so streams
                        // after this one are not visited.
                        return null
                    }
                }
                Unit
            }
            11 -> {
                val card = (payload as com.moloco.sdk.internal.publisher.nativead.c).c
                (card.n as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q?)?.destroy()
                card.n = null
                Unit
            }
            12 -> {
                (payload as com.moloco.sdk.internal.services.init.h).a.edit().clear().commit()
                Unit
            }
            13 -> {
                val runnerState = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0
                val resolvedType = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t0.a(runnerState.c.a)
                // The resolved type is stored in g, then logged and returned as this job's result.
                runnerState.g = resolvedType
                MolocoLogger.debug(
                    "AggregatedFullscreenAd",
                    "Native ad resolved creativeType: $resolvedType"
                )
                resolvedType
            }
            14 -> Unit
            15 -> {
                val request = payload as io.bidmachine.nativead.tasks.d
                val owner = request.g as io.bidmachine.media3.exoplayer.offline.b
                val listeners = owner.c as com.moloco.sdk.internal.error.crash.data.local.g
                (listeners.g as CopyOnWriteArrayList<Any?>).remove(request)
                listeners.d()
                Unit
            }
            16 -> {
                val request = payload as io.bidmachine.nativead.tasks.h
                request.c.b(request)
                Unit
            }
            17 -> {
                val request = payload as io.bidmachine.nativead.tasks.d
                (request.g as io.bidmachine.nativead.tasks.i).h(request)
                Unit
            }
            18 -> {
                val controller = payload as io.bidmachine.rendering.internal.controller.y
                val errors = controller.n
                val rules = controller.c
                val creatives = controller.v().b.c
                // Checks run in order: with no creatives it fails at once; if rules.e() holds,
                // controller.d.d is called only when rules.c(true) also holds; otherwise nothing
                // happens unless rules.b() holds.
                if (creatives.isEmpty()) {
                    controller.j(io.bidmachine.util.h("AdPhase does not contain any ads part"))
                } else if (rules.e()) {
                    if (rules.c(true)) {
                        controller.d.d(controller)
                    }
                } else {
                    if (rules.b()) {
                        errors.addAll(controller.d(creatives) {
                            io.bidmachine.rendering.internal.controller.i(controller)
                        })
                        // The emptiness check covers all of n, including entries present before
                        // this addAll, not only those built from the creatives.
                        if (errors.isEmpty()) {
                            controller.j(io.bidmachine.util.h("No supported ads found for the given parameters"))
                        } else {
                            controller.o.addAll(controller.d(controller.v().b.d) {
                                io.bidmachine.rendering.internal.controller.k(controller)
                            })
                            val tracks = controller.v().b.e
                            controller.p.addAll(tracks.map {
                                io.bidmachine.rendering.internal.c0(it, controller.c(it.a))
                            })
                        }
                    }
                }
                Unit
            }
            19 -> {
                com.facebook.appevents.j.k(payload as File)
                Unit
            }
            else -> {
                // The same SharedRef instance is passed both to the predicate and to the final log
                // message.
                val counter = SharedRef()
                val task = payload as DownloadTask
                val file = task.cacheDir as File?
                val predicate = FilePredicate(counter, 27)
                // Pruning runs only when cacheDir is set and j.l returns true for it; a null from
                // listFiles skips the loop, and any throwable inside it is ignored, so the log
                // line below still runs.
                if (file != null && com.facebook.appevents.j.l(file)) {
                    try {
                        file.listFiles()?.forEach { child ->
                            if (child != null && predicate.invoke(child) as Boolean) {
                                com.facebook.appevents.j.k(child)
                            }
                        }
                    } catch (ignored: Throwable) {
                    }
                }
                (task.logger as io.bidmachine.util.log.b).c("DownloadManager", io.bidmachine.util.cache.i(counter, 1))
                Unit
            }
        }
    }
}
