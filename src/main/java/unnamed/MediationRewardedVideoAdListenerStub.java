/*
 * Receives Binder transactions for a rewarded-video ad listener and turns each transaction code
 * into a call on the abstract listener methods. The constructor registers the interface descriptor
 * with BinderStub. dispatchTransaction then reads each code's arguments from the data parcel in a
 * fixed order, runs ParcelUtil.enforceNoDataAvail, calls the matching method and writes a
 * no-exception reply. Unknown codes return false so that the caller can handle them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcdf;

public abstract class MediationRewardedVideoAdListenerStub extends BinderStub implements MediationRewardedVideoAdListener {
    public MediationRewardedVideoAdListenerStub() {
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        boolean handled;
        switch(code) {
            case 1:
                // Each incoming strong binder is wrapped by
                // RewardedVideoAdListenerCallbackStub.asInterface before use.
                RewardedVideoAdListenerCallback callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                this.onAdLoaded(callback);
                // The reply header is written only after the listener method returns, so an
                // exception thrown by the listener escapes before any reply is written.
                reply.writeNoException();
                handled = true;
                break;
            case 2:
                // The callback and the int that follows are read to consume the parcel but are
                // then discarded, since onAdOpened takes no arguments.
                RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                data.readInt();
                ParcelUtil.enforceNoDataAvail(data);
                this.onAdOpened();
                reply.writeNoException();
                handled = true;
                break;
            case 3:
                callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                this.onAdClosed(callback);
                reply.writeNoException();
                handled = true;
                break;
            case 4:
                callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                this.onAdStarted(callback);
                reply.writeNoException();
                handled = true;
                break;
            case 5:
                callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                this.onAdLeftApplication(callback);
                reply.writeNoException();
                handled = true;
                break;
            case 6:
                callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                this.onAdCompleted(callback);
                reply.writeNoException();
                handled = true;
                break;
            case 7:
                callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                // The reward is read after the binder, matching the sender's write order, through
                // the zzcdf CREATOR.
                zzcdf reward = (zzcdf) ParcelUtil.readTypedObject(data, zzcdf.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                this.onAdRewarded(callback, reward);
                reply.writeNoException();
                handled = true;
                break;
            case 8:
                callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                this.onVideoStarted(callback);
                reply.writeNoException();
                handled = true;
                break;
            case 9:
                callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                // The code parameter is reused to hold the error value passed to onAdFailedToLoad.
                // The switch branch has already been chosen, so this does not affect dispatch.
                code = data.readInt();
                ParcelUtil.enforceNoDataAvail(data);
                this.onAdFailedToLoad(callback, code);
                reply.writeNoException();
                handled = true;
                break;
            case 10:
                // As in case 2, the callback is consumed but not passed to onVideoPaused.
                RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                this.onVideoPaused();
                reply.writeNoException();
                handled = true;
                break;
            case 11:
                callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                this.onAdImpression(callback);
                reply.writeNoException();
                handled = true;
                break;
            case 12:
                // The bundle is read but not passed on.
                Bundle extras = (Bundle) ParcelUtil.readTypedObject(data, Bundle.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                reply.writeNoException();
                handled = true;
                break;
            case 13:
                callback = RewardedVideoAdListenerCallbackStub.asInterface(data.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(data);
                this.onVideoResumed(callback);
                reply.writeNoException();
                handled = true;
                break;
            default:
                // Unrecognized codes read nothing from data and write nothing to reply.
                handled = false;
        }

        return handled;
    }
}
