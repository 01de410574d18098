/*
 * Turns one of twenty-one receiver calls into a no-argument callable: the id fixed at construction
 * picks the branch, and invoke casts the bound receiver to the type that branch needs. Cases 0, 1,
 * 2, 5, 19 and the default return a value derived from the receiver; every other case performs an
 * action and returns fl4.a. Ids outside 0 to 19, negatives included, all reach the default branch.
 */
package com.moloco.sdk.internal.error.crash.delivery;

import com.moloco.sdk.internal.publisher.StreamUpdateHandler;
import com.moloco.sdk.internal.publisher.VideoAdPublisher;
import com.moloco.sdk.internal.publisher.nativead.NativeAdController;
import com.moloco.sdk.internal.services.DefaultServiceInfoProvider;
import com.moloco.sdk.internal.services.ServiceInfoProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdPlaybackController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdPlaybackState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererSession;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdViewController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidAdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidButtonType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdEvent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer;

import io.bidmachine.rendering.model.y;

import unnamed.ap1;
import unnamed.fl4;
import unnamed.ho1;
import unnamed.j34;
import unnamed.v28;

/** Bound function reference whose call on the receiver is selected by {@code $id}. */
public final class ReceiverDispatchReference extends ap1 implements ho1 {
    public final int $id;

    public ReceiverDispatchReference(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.$id = i3;
    }

    @Override
    public final Object invoke() {
        // The three strings are shared by several cases: two mode names for cases 1 and 2, and an
        // empty string passed to dismiss in cases 12 and 13.
        String str = "view_visibility";
        int i = this.$id;
        String str2 = "";
        String str3 = "frame_accurate";
        // If $id does not match the receiver's real class, the cast in the chosen branch throws
        // ClassCastException.
        switch (i) {
            case 0:
                return ((DefaultServiceInfoProvider) this.receiver).getInfo();
            case 1:
                // Cases 1 and 2 share this code: a receiver whose settings have frameAccurate true
                // yields frame_accurate, otherwise view_visibility.
                return ((VideoAdPublisher) this.receiver).settings.frameAccurate ? str3 : str;
            case 2:
                return ((VideoAdPublisher) this.receiver).settings.frameAccurate ? str3 : str;
            case 3:
                ((NativeAdController) this.receiver).handleGeneralAdClick();
                return fl4.a;
            case 4:
                VastAdRenderer renderer = (VastAdRenderer) this.receiver;
                // Playback is stopped before the skip quartile event is sent, so the event follows
                // the stop.
                renderer.stopPlayback();
                renderer.sendEvent(VastAdEvent.QUARTILE_SKIP);
                return fl4.a;
            case 5:
                // The receiver is cast to ServiceInfoProvider and then to
                // DefaultServiceInfoProvider; any other ServiceInfoProvider implementation throws
                // ClassCastException here.
                return ((DefaultServiceInfoProvider) ((ServiceInfoProvider) this.receiver)).getInfo();
            case 6:
                ((AdViewController) this.receiver).setAdView(null);
                return fl4.a;
            case 7:
                ((AdViewController) this.receiver).release();
                return fl4.a;
            case 8:
                ((AdRendererController) this.receiver).destroy();
                return fl4.a;
            case 9:
                // Cases 9 to 11 set Boolean values through k on j34 fields of the receiver instead
                // of calling a receiver method.
                j34 closeFlow = ((AdRendererController) this.receiver).closeRequested;
                Boolean valueOf = Boolean.valueOf(true);
                closeFlow.k(null, valueOf);
                return fl4.a;
            case 10:
                j34 playingFlow = ((AdPlaybackState) this.receiver).isPlaying;
                Boolean valueOf2 = Boolean.valueOf(false);
                playingFlow.k(null, valueOf2);
                return fl4.a;
            case 11:
                AdPlaybackController playbackController = (AdPlaybackController) this.receiver;
                j34 completedFlow = playbackController.isCompleted;
                Boolean valueOf3 = Boolean.valueOf(true);
                completedFlow.k(null, valueOf3);
                j34 playingFlow2 = playbackController.isPlaying;
                Boolean valueOf4 = Boolean.valueOf(false);
                playingFlow2.k(null, valueOf4);
                return fl4.a;
            case 12:
                MraidAdController mraidController = (MraidAdController) this.receiver;
                // Cases 12 and 13 share this code: the controller's scope and a
                // StreamUpdateHandler for SkipOrClose go to v28.u, then an attached inline install
                // controller is dismissed with an empty string; when none is attached, the dismiss
                // step is skipped.
                v28.u(mraidController.scope, null, null, new StreamUpdateHandler(mraidController, MraidButtonType.SkipOrClose, null, 9), 3);
                InlineInstallController inlineInstall = mraidController.inlineInstallController;
                if (inlineInstall != null) {
                    inlineInstall.dismiss(str2);
                }
                return fl4.a;
            case 13:
                MraidAdController mraidController2 = (MraidAdController) this.receiver;
                v28.u(mraidController2.scope, null, null, new StreamUpdateHandler(mraidController2, MraidButtonType.SkipOrClose, null, 9), 3);
                InlineInstallController inlineInstall2 = mraidController2.inlineInstallController;
                if (inlineInstall2 != null) {
                    inlineInstall2.dismiss(str2);
                }
                return fl4.a;
            case 14:
                // Cases 14 and 15 both hand the receiver to the static onClose.
                StaticAdRenderer.onClose((StaticAdRenderer) this.receiver);
                return fl4.a;
            case 15:
                StaticAdRenderer.onClose((StaticAdRenderer) this.receiver);
                return fl4.a;
            case 16:
                ((VastAdRenderer) this.receiver).skip();
                return fl4.a;
            case 17:
                ((AdRendererSession) this.receiver).finish();
                return fl4.a;
            case 18:
                io.bidmachine.rendering.internal.event.g eventHandler = (io.bidmachine.rendering.internal.event.g) this.receiver;
                // Both extra arguments are null; only the event kind OnLayoutChanged is supplied.
                eventHandler.b(y.OnLayoutChanged, null, null);
                return fl4.a;
            case 19:
                // Case 19 and the default each build a new object around the same receiver on
                // every call, so nothing is reused between invocations.
                return new io.bidmachine.rendering.internal.controller.i((io.bidmachine.rendering.internal.controller.y) this.receiver);
            default:
                return new io.bidmachine.rendering.internal.controller.k((io.bidmachine.rendering.internal.controller.y) this.receiver);
        }
    }
}
