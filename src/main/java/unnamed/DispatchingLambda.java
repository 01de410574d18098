/*
 * Bundles many unrelated no-argument actions into one class. kind, fixed at construction, picks
 * the branch of invoke, and payload is cast to whatever type that branch needs. Some branches act
 * on the payload, such as running a callback, setting state or dismissing a dialog, and return the
 * unit value. Others build a new object from the payload and return it, or return a log message
 * built from it. Several branches pass work through BlockingRunner and return the ValueConverter
 * result.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Handler;
import android.webkit.ConsoleMessage;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.AdResponseCacheParamsCollector;
import io.bidmachine.iab.mraid.MraidOrientationProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchingLambda extends BaseLambda
        implements NoArgFunction {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 runs the default branch.
     */
    public final int kind;

    /**
     * Its runtime type must match the branch chosen by kind, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object payload;

    public DispatchingLambda(Object payload, int kind) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        String errorMessage = null;
        switch (kind) {
            case 0:
                final OnceCallback block = (OnceCallback) this.payload;
                // The callback is marked invoked before its action runs, so the flag stays set
                // even if the action throws.
                block.invoked = true;
                block.action.invoke();
                return UnitValue.INSTANCE;
            case 1:
                final StateOwner nativePlayer = (StateOwner) this.payload;
                // Only the owner's state changes; the unit value is returned as with the other
                // side-effect branches.
                nativePlayer.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 2:
                return new io.bidmachine.util.taskmanager.coroutine.a(((AdResponseCacheParamsCollector) this.payload).ioDispatcher);
            case 3:
                final Context.Device.Builder builder = (Context.Device.Builder) this.payload;
                // Writes the fixed literal shown into the builder's IFA field and returns the unit
                // value rather than the builder.
                builder.setIfa("00000000-0000-0000-0000-000000000000");
                return UnitValue.INSTANCE;
            case 4:
                // The payload's own toString supplies the detail after the label.
                return "Callback - onError: " + (io.bidmachine.iab.b) this.payload;
            case 5:
                return "Callback - onOrientation: " + (MraidOrientationProperties) this.payload;
            case 6:
                Object[] args = (Object[]) this.payload;
                args = Arrays.copyOf(args, args.length);
                errorMessage = "Show failed: interstitial is not ready";
                errorMessage = String.format(errorMessage, Arrays.copyOf(args, args.length));
                return errorMessage;
            case 7:
                ConsoleMessage consoleMessage = (ConsoleMessage) this.payload;
                String message = consoleMessage.message();
                // Hands the console message to StringHelpers.replace to drop the marker text, and
                // returns whatever that helper gives back.
                errorMessage = StringHelpers.replace(message, "AppodealAlert:", "", false);
                return errorMessage;
            case 8:
                Configuration configuration = (Configuration) this.payload;
                int i = configuration.orientation;
                // Unused read of the utility class's shared handler.
                Handler handler = io.bidmachine.iab.utils.y.a;
                // Maps Configuration orientation codes 0, 1 and 2 to UNDEFINED, PORTRAIT and
                // LANDSCAPE, and any other value to UNKNOWN; for example, 2 yields
                // onConfigurationChanged: LANDSCAPE.
                String orientation = i != 0 ? i != 1 ? i != 2 ? "UNKNOWN" : "LANDSCAPE" : "PORTRAIT" : "UNDEFINED";
                return "onConfigurationChanged: ".concat(orientation);
            case 9:
                // Runs the payload's a through BlockingRunner with the context from
                // ContextProvider, then returns ValueConverter's conversion of the outcome.
                return ValueConverter.convert(BlockingRunner.run(ContextProvider.get(), ((io.bidmachine.internal.z) this.payload).a));
            case 10:
                final io.bidmachine.internal.v0 localParamsService = (io.bidmachine.internal.v0) this.payload;
                final String serialized = localParamsService.c;
                // A null or empty string skips the call and yields null.
                if (serialized != null && serialized.length() != 0) {
                    try {
                        return io.bidmachine.w1.p(serialized);
                    } catch (Throwable th) {
                        io.bidmachine.rendering.model.b1 logger = io.bidmachine.core.a.d;
                        switch (logger.a) {
                            case 9:
                                logger.m(6, null, null, null, th);
                        }
                        return null;
                    }
                }
                return null;
            case 11:
                final io.bidmachine.media3.common.audio.c audioTask = (io.bidmachine.media3.common.audio.c) this.payload;
                audioTask.run();
                return UnitValue.INSTANCE;
            case 12:
                final io.bidmachine.ads.networks.gam.n gamTask = (io.bidmachine.ads.networks.gam.n) this.payload;
                gamTask.run();
                return UnitValue.INSTANCE;
            case 13:
                AtomicBoolean enableBiddingCacheElement = io.bidmachine.rendering.b.a;
                android.content.Context context = ((io.bidmachine.nativead.view.d) this.payload).getContext();
                // getClass() throws NullPointerException if getContext() returned null, so the
                // rendering call below is never given a null context.
                context.getClass();
                return io.bidmachine.rendering.b.a(io.bidmachine.internal.e0.a(context));
            case 14:
                io.bidmachine.rendering.model.d model = (io.bidmachine.rendering.model.d) this.payload;
                io.bidmachine.rendering.internal.groups.a group = new io.bidmachine.rendering.internal.groups.a(model.g);
                return group;
            case 15:
                final TimelineBuilder components = (TimelineBuilder) this.payload;
                io.bidmachine.rendering.internal.meanbackground.a0 disposable = new io.bidmachine.rendering.internal.meanbackground.a0(components.count, components.count, io.bidmachine.rendering.internal.meanbackground.q.c);
                // components.holder must be a LazyValue whose value is a handler.b, or these casts
                // throw ClassCastException.
                return new io.bidmachine.rendering.internal.meanbackground.c0(disposable, io.bidmachine.rendering.internal.y.e, ((io.bidmachine.util.taskmanager.handler.b) ((LazyValue) components.holder).getValue()).a);
            case 16:
                io.bidmachine.util.p componentName = (io.bidmachine.util.p) this.payload;
                return "component name - " + componentName;
            case 17:
                // a_3 is invoked anew each time this branch runs, and its result must be a
                // cache.n.
                io.bidmachine.util.cache.n cache = (io.bidmachine.util.cache.n) ((io.bidmachine.rendering.internal.repository.l) this.payload).a_3.invoke();
                return cache;
            case 18:
                final io.bidmachine.rendering.internal.state.e renderState = (io.bidmachine.rendering.internal.state.e) this.payload;
                return new io.bidmachine.rendering.internal.state.b(renderState, renderState.r);
            case 19:
                final io.bidmachine.rendering.internal.view.privacy.d privacyView = (io.bidmachine.rendering.internal.view.privacy.d) this.payload;
                final NoArgFunction onCloseClickListener = privacyView.getOnCloseClickListener();
                // Runs the view's current close listener directly, and returns the unit value
                // instead of the listener's result.
                onCloseClickListener.invoke();
                return UnitValue.INSTANCE;
            case 20:
                final io.bidmachine.rendering.view.b bidMachineDialog = (io.bidmachine.rendering.view.b) this.payload;
                bidMachineDialog.dismiss();
                return UnitValue.INSTANCE;
            case 21:
                io.bidmachine.util.b taskInfo = (io.bidmachine.util.b) this.payload;
                return io.bidmachine.util.b.a(taskInfo);
            case 22:
                io.bidmachine.media3.exoplayer.offline.b pair = (io.bidmachine.media3.exoplayer.offline.b) this.payload;
                String taskName = (String) pair.b_3;
                // For example, a task name load with hash code 255 gives load @ff.
                String hash = Integer.toHexString(pair.hashCode());
                return taskName + " @" + hash;
            case 23:
                io.bidmachine.util.file.a snapshot = (io.bidmachine.util.file.a) this.payload;
                // A null snapshot still produces the message, with null in place of the free-space
                // figure; otherwise c is boxed, so 12.5 prints as free space 12.5%).
                String cleanupMessage = "Cleanup is skipped due not existing eviction policy (free space " + (snapshot != null ? Double.valueOf(snapshot.c) : null) + "%)";
                return cleanupMessage;
            case 24:
                final ValueHolder cached = (ValueHolder) this.payload;
                // value must be a String or the cast throws; a null value prints as null.
                String cacheMessage = "Return from cache: " + ((String) cached.value);

                return cacheMessage;
            case 25:
                final ArrayList sourceStats = (ArrayList) this.payload;
                // Entries are joined with newline separators; the other arguments go to
                // ListHelper.join as given.
                String joined = ListHelper.join(sourceStats, "\n", null, null, null, 62);
                String downloadAndScoreStat = "Download and score stat:\n".concat(joined);
                return downloadAndScoreStat;
            case 26:
                Object holder = this.payload;
                // Any payload, including null, works here, since it is only concatenated.
                String unholdMessage = "Unhold holder's media files, holder: " + holder;
                return unholdMessage;
            case 27:
                final io.bidmachine.util.cache.p cacheKey = (io.bidmachine.util.cache.p) this.payload;
                // Follows the same BlockingRunner and ValueConverter pattern as kind 9, on the
                // payload's own call.
                return ValueConverter.convert(BlockingRunner.run(ContextProvider.get(), cacheKey.a.a()));
            case 28:
                final io.bidmachine.util.o timeout = (io.bidmachine.util.o) this.payload;
                return ValueConverter.convert(BlockingRunner.run(ContextProvider.get(), timeout.a()));
            default:
                // Returns field a as it is, without conversion.
                return ((io.bidmachine.util.h) this.payload).a;
        }
    }
}
