/*
 * Implements a zero-argument callback that picks one of twenty-six actions by an integer opcode
 * fixed at construction. Each action casts the two captured values to the types it expects. Each
 * action either changes something and returns the shared unit result, or computes a value such as
 * a string, file, preferences object or float width. The captures are set once in a constructor,
 * and invoke re-runs the chosen action on every call. A capture of the wrong type for its opcode
 * fails only when invoke runs, not when the object is built.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PointF
import android.location.Location
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.webkit.ConsoleMessage
import io.bidmachine.DeviceInfo
import io.bidmachine.TargetingParams
import io.bidmachine.protobuf.sdk.Device
import java.io.File
import java.lang.ref.WeakReference
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Objects
import java.util.PriorityQueue

/**
 * Parameterless callback whose behaviour is chosen by [opcode]; [capture] and [capture2]
 * hold the values the selected action works on.
 */
class SwitchLambda0 : BaseLambda, NullaryFunction {
    /**
     * Selects the branch in invoke: 0 through 24 each have their own branch, and any other value
     * falls through to the download-failure message.
     */
    @JvmField
    val opcode: Int

    /**
     * The expected type of each capture differs per opcode, so both captures are read only through
     * casts inside invoke.
     */
    @JvmField
    val capture: Any?

    @JvmField
    val capture2: Any?

    constructor(refresher: StateRefresher, state: ObservableState) : super(0) {
        // Fixes the refresh-then-read branch; the refresher goes into capture2 and the state into
        // capture, the reverse of the argument order.
        this.opcode = 1
        this.capture2 = refresher
        this.capture = state
    }

    /**
     * General form: the caller must pass captures of exactly the types the chosen branch casts to.
     */
    constructor(opcode: Int, capture: Any?, capture2: Any?) : super(0) {
        this.opcode = opcode
        this.capture = capture
        this.capture2 = capture2
    }

    // The third argument is accepted but not used.
    constructor(state: ObservableState, otherState: ObservableState, ignored: StateScope) : super(0) {
        // Fixes the branch that applies the first state's transform to the second state's value.
        this.opcode = 6
        this.capture = state
        this.capture2 = otherState
    }

    override fun invoke(): Any? {
        when (this.opcode) {
            0 -> {
                // Short-circuits, so the provider is invoked only when the state's value is false.
                return (this.capture as ObservableState).value as Boolean || (this.capture2 as FlagProvider).invoke() as Boolean
            }
            1 -> {
                (this.capture2 as StateRefresher).refresh()
                // The state is read after the refresh, so the returned flag reflects the refreshed
                // value.
                return (this.capture as ObservableState).value as Boolean
            }
            2 -> {
                val charSequence = this.capture as CharSequence
                val textPaint = this.capture2 as TextPaint
                // Estimates the width of the widest unbreakable run of text: the text is split at
                // line-break opportunities for the paint's locale, and only candidate segments are
                // measured.
                val lineInstance = BreakIterator.getLineInstance(textPaint.textLocale)
                lineInstance.setText(CharSequenceIterator(charSequence, charSequence.length))
                // Keeps the ten widest line-break segments.
                val priorityQueue = PriorityQueue<ValuePair>(10, SelectorComparator(26))
                var end = 0
                var next = lineInstance.next()
                while (true) {
                    // Each pass turns the previous and the next boundary into a segment; for "ab
                    // cd" the boundaries 3 and 5 give segments [0,3) and [3,5).
                    val start = end
                    end = next
                    // BreakIterator.DONE is -1 and ends the scan after the last boundary; empty
                    // text yields DONE at once, leaving the queue empty.
                    if (end == -1) {
                        break
                    }
                    // Every segment is added until ten are held; after that a segment replaces the
                    // head only if it is strictly longer in characters.
                    if (priorityQueue.size < 10) {
                        priorityQueue.add(ValuePair(start, end))
                    } else {
                        val peek = priorityQueue.peek()
                        // Length here counts characters, not pixels, and a segment of equal length
                        // never displaces the head.
                        if (peek != null && (peek.second as Number).toInt() - (peek.first as Number).toInt() < end - start) {
                            priorityQueue.poll()
                            priorityQueue.add(ValuePair(start, end))
                        }
                    }
                    next = lineInstance.next()
                }
                // Returns the largest desired pixel width among the kept segments, or 0 when no
                // segment was found.
                var f = 0f
                for (range in priorityQueue) {
                    f = Math.max(
                        f,
                        Layout.getDesiredWidth(charSequence, (range.first as Number).toInt(), (range.second as Number).toInt(), textPaint)
                    )
                }
                return f
            }
            3 -> {
                val owner = this.capture as SlotOwner
                val request = this.capture2 as SlotRequest
                // Uses the handler in slot 0 when one is present, otherwise the owner handles the
                // request itself.
                val handler = owner.slots[0] as SlotHandler?
                if (handler == null) {
                    owner.handleDirectly(request)
                } else {
                    handler.handle(request)
                }
                return UnitResult.INSTANCE
            }
            4 -> {
                // Derives the file name from the spec's name plus a .preferences_pb suffix, so a
                // spec named settings maps to settings.preferences_pb.
                val file = StoreFiles.fileFor(this.capture as Context, (this.capture2 as PreferenceStoreSpec).name + ".preferences_pb")
                return file
            }
            5 -> {
                val output = this.capture as ArraySetView
                val composition = this.capture2 as RecordingComposition
                var i = 0
                // Records every element of the set as a read on the composition; a null slot below
                // size stops the loop through the failure helper instead of being recorded.
                while (i < output.size) {
                    val item = output.values[i]
                    ++i
                    if (item == null) {
                        Failures.throwNullPointer("null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet")
                        return null
                    }
                    composition.recordRead(item)
                }
                return UnitResult.INSTANCE
            }
            6 -> {
                // The first state must hold a transform; its block receives a fresh scope and the
                // second state's current value, and both states are read anew on each invoke.
                val value = (this.capture as ObservableState).value
                val other: ReadableState = this.capture2 as ObservableState
                val transform = value as StateTransform
                val scope = TransformScope()
                val otherValue = other.value
                return transform.block.invoke(scope, otherValue)
            }
            7 -> {
                val sharedPreferences: SharedPreferences =
                    (this.capture as Context).getSharedPreferences(this.capture2 as String?, 0)
                return sharedPreferences
            }
            8 -> {
                // Joins the action value with a string form of the cache params into a single log
                // message.
                val message = (this.capture as io.bidmachine.n).b.getActionValue() + ". Collected cache params: " +
                    io.bidmachine.util.s.t(this.capture2 as CacheParams)
                return message
            }
            9 -> {
                val ifv = (this.capture as io.bidmachine.s1).n_2.a as String?
                if (ifv != null) {
                    val builder = this.capture2 as Device.Builder
                    if (!TextChecks.isBlank(ifv)) {
                        builder.setIfv(ifv)
                    }
                    ArrayList<Any?>()
                }
                return UnitResult.INSTANCE
            }
            10 -> {
                val builder = this.capture as com.explorestack.protobuf.adcom.Context.Device.Builder
                // The advertising id is always set, while the limit-tracking flag is false
                // whenever the static advertising data is null.
                builder.setIfa(io.bidmachine.v.a(this.capture2 as Context))
                val advertisingData = io.bidmachine.v.d
                builder.setLmt(advertisingData != null && advertisingData.isLimitAdTrackingEnabled)
                return UnitResult.INSTANCE
            }
            11 -> {
                val builder = this.capture2 as com.explorestack.protobuf.adcom.Context.Device.Builder
                val deviceInfo = this.capture as DeviceInfo
                // MCC/MNC and carrier are each copied only when non-null and not blank, so missing
                // data leaves those builder fields untouched.
                val phoneMCCMNC = deviceInfo.getPhoneMCCMNC()
                if (phoneMCCMNC != null) {
                    if (!TextChecks.isBlank(phoneMCCMNC)) {
                        builder.setMccmnc(phoneMCCMNC)
                    }
                    ArrayList<Any?>()
                }
                val phoneCarrier = deviceInfo.getPhoneCarrier()
                if (phoneCarrier != null) {
                    if (!TextChecks.isBlank(phoneCarrier)) {
                        builder.setCarrier(phoneCarrier)
                    }
                    ArrayList<Any?>()
                }
                return UnitResult.INSTANCE
            }
            12 -> {
                val sb = StringBuilder("SimulateClick: distribution=")
                    .append(this.capture as io.bidmachine.iab.utils.k)
                    .append(", normalized=(")
                val pointF = this.capture2 as PointF
                // Passes y and the closing parenthesis to the helper that returns the finished
                // string.
                return StringBuilderTail.appendAndBuild(sb.append(pointF.x).append(", "), pointF.y, ')')
            }
            13 -> {
                val consoleMessage = this.capture2 as ConsoleMessage
                val source = this.capture as String?
                val suffix: String = if (source == null || source.length == 0) "" else " at $source"
                return "${consoleMessage.message()}$suffix:${consoleMessage.lineNumber()}"
            }
            14 -> {
                // Fields are copied only when the source yields a location; latitude and longitude
                // narrow from double to float, and accuracy is truncated to an int.
                val geoLocation = (this.capture as LocationSource).invoke() as Location?
                if (geoLocation != null) {
                    val result = this.capture2 as com.explorestack.protobuf.adcom.Context.Geo.Builder
                    result.setLat(geoLocation.latitude.toFloat())
                    result.setLon(geoLocation.longitude.toFloat())
                    result.setAccur(geoLocation.accuracy.toInt())
                    result.setLastfix(geoLocation.time)
                }
                return UnitResult.INSTANCE
            }
            15 -> {
                val geo = this.capture2 as com.explorestack.protobuf.adcom.Context.Geo.Builder
                val data = this.capture as TargetingParams.Data
                // City, zip and coordinates are each set only when present, so unset targeting
                // fields leave the geo builder as it was.
                val city = data.getCity()
                if (city != null) {
                    geo.setCity(city)
                }
                val zip = data.getZip()
                if (zip != null) {
                    geo.setZip(zip)
                }
                val deviceLocation = data.getDeviceLocation()
                if (deviceLocation != null) {
                    geo.setLat(deviceLocation.latitude.toFloat())
                    geo.setLon(deviceLocation.longitude.toFloat())
                }
                return UnitResult.INSTANCE
            }
            16 -> {
                val phaseController = this.capture as io.bidmachine.rendering.internal.controller.y
                phaseController.o(true)
                val controller = this.capture2 as io.bidmachine.rendering.internal.controller.d
                io.bidmachine.w1.j(controller.c, "removeAndDestroyAdPhaseController (%s)", false, phaseController)
                controller.f.remove(phaseController)
                controller.f(phaseController)
                return UnitResult.INSTANCE
            }
            17 -> {
                val adView = (this.capture as io.bidmachine.rendering.internal.controller.d).b.a.get() as io.bidmachine.rendering.ad.view.h?
                if (adView != null) {
                    adView.d(io.bidmachine.util.h("Ad loading timeout after display"))
                    io.bidmachine.rendering.ad.view.h.c(adView)
                }
                (this.capture2 as io.bidmachine.rendering.internal.event.e).invoke()
                return UnitResult.INSTANCE
            }
            18 -> {
                val placeholder = this.capture as io.bidmachine.rendering.internal.view.n
                placeholder.b.o(true)
                val adView = (this.capture2 as io.bidmachine.rendering.internal.controller.d).b.a.get() as io.bidmachine.rendering.ad.view.h?
                if (adView != null) {
                    io.bidmachine.w1.j(adView.b_3, "removePlaceholder (%s)", false, placeholder)
                    io.bidmachine.util.q.a(io.bidmachine.rendering.ad.view.c(placeholder, 0))
                }
                return UnitResult.INSTANCE
            }
            19 -> {
                val phaseController = this.capture as io.bidmachine.rendering.internal.controller.y
                return io.bidmachine.rendering.internal.r(
                    phaseController.a,
                    Objects.requireNonNull(phaseController.e),
                    phaseController.f.value as io.bidmachine.rendering.d,
                    this.capture2 as io.bidmachine.rendering.model.d
                )
            }
            20 -> {
                // When the weakly held view is gone only the completion callback runs; otherwise
                // the view is handled first.
                val view = (this.capture as WeakReference<*>).get() as View?
                if (view != null) {
                    io.bidmachine.util.g.n(view)
                }
                (this.capture2 as CompletionCallback).invoke()
                return UnitResult.INSTANCE
            }
            21 -> {
                // Builds text such as "target - main, lockVisibility - true"; a null target is
                // appended as "null".
                val target = this.capture as String?
                val lock = this.capture2 as VisibilityLock
                val sb = StringBuilder()
                sb.append("target - ")
                sb.append(target)
                sb.append(", lockVisibility - ")
                sb.append(lock.lockVisibility)
                return sb.toString()
            }
            22 -> {
                (this.capture as ModelConsumer).invoke(this.capture2 as io.bidmachine.rendering.model.q0)
                return UnitResult.INSTANCE
            }
            23 -> {
                (this.capture as ResumableContinuation).resumeWith(this.capture2 as View)
                return UnitResult.INSTANCE
            }
            24 -> {
                val file = this.capture as File
                // The holder is formatted through string templating, so a null holder prints as
                // "null".
                return "Hold media file ${file.name}, holder: ${this.capture2}"
            }
            else -> {
                // Any opcode outside 0 through 24 reaches this branch and builds "Download failed
                // (message): url".
                val failure = this.capture as io.bidmachine.util.network.a
                val url = this.capture2 as String?
                val sb = StringBuilder()
                sb.append("Download failed (")
                sb.append(failure.a.message)
                sb.append("): ")
                sb.append(url)
                return sb.toString()
            }
        }
    }
}
