/*
 * Relays ad lifecycle callbacks to an optional delegate and routes load outcomes to an optional
 * result wrapper. Every method is synchronized on the listener, so swapping the delegate or
 * wrapper never interleaves with a dispatch. Events that arrive while the delegate is null are
 * dropped, not queued. Load failures mark the wrapper handled so only the first is delivered,
 * while a successful load notifies the delegate and then completes the wrapper's completion
 * target. Where the wrapper is locked too, the order is listener first, then wrapper.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcdf;

public final class DelegatingAdListener extends AdListenerStub implements WrapperAwareListener {
    /**
     * Receives forwarded events; it is set through setDelegate and is null until then.
     */
    public AdCallbacks delegate;
    /**
     * Receives load failures and load completion; it is set through setWrapper.
     */
    public LoadResultWrapper wrapper;

    /**
     * Neither the delegate nor the wrapper sees these events; the body is empty.
     */
    @Override
    public final synchronized void onEvent(EventPayload eventPayload, String str) {
    }

    @Override
    public final synchronized void setWrapper(LoadResultWrapper resultWrapper) {
        this.wrapper = resultWrapper;
    }

    @Override
    public final synchronized void onUpdate(AdUpdate update) {
        // Each forwarding method follows this shape: read the delegate once, then skip the call
        // when it is null.
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onUpdate(update);
        }
    }

    @Override
    public final synchronized void onAdRequest(zzcdf request) {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdRequest(request);
        }
    }

    @Override
    public final synchronized void onPair(String str, String str2) {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onPair(str, str2);
        }
    }

    @Override
    public final synchronized void onLoadFailedWithError(zze error) {
        LoadResultWrapper resultWrapper = this.wrapper;
        if (resultWrapper != null) {
            // The wrapper reports only the first failure.
            synchronized (resultWrapper) {
                // The check and the set happen under the wrapper's lock, so this path and
                // onLoadFailedWithCode together deliver at most one error to the wrapper.
                if (!resultWrapper.handled) {
                    resultWrapper.handled = true;
                    resultWrapper.deliverError(error);
                }
            }
        }
    }

    @Override
    public final synchronized void onAdFailedWithError(zze error) {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdFailedWithError(error);
        }
    }

    @Override
    public final synchronized void onLoadFailedWithCode(int i, String str) {
        LoadResultWrapper resultWrapper = this.wrapper;
        if (resultWrapper != null) {
            synchronized (resultWrapper) {
                if (!resultWrapper.handled) {
                    resultWrapper.handled = true;
                    // A null message is replaced by AdErrors.describe for the code and the
                    // request's origin; code 3 with the message "timeout" keeps "timeout".
                    String message = str == null ? AdErrors.describe(i, ((LoadRequest) resultWrapper.request).origin) : str;
                    // Wraps the code and message in the same error type that onLoadFailedWithError
                    // receives, so the wrapper sees one shape on both failure paths.
                    resultWrapper.deliverError(new zze(i, message, "undefined", null, null));
                }
            }
        }
    }

    /**
     * Accepts only the concrete callbacks type, although the field is typed as the interface.
     */
    public final synchronized void setDelegate(AdCallbacksImpl callbacks) {
        this.delegate = callbacks;
    }

    @Override
    public final synchronized void onAdClicked() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdClicked();
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdClosed();
        }
    }

    @Override
    public final synchronized void onLoadFailed(int i) {
        // Unlike the other two failure paths, this one neither checks nor sets the wrapper's
        // handled flag and takes no wrapper lock.
        LoadResultWrapper resultWrapper = this.wrapper;
        if (resultWrapper != null) {
            resultWrapper.deliverErrorCode(i);
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdImpression();
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void onAdLoaded() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdLoaded();
        }
        // Runs after the delegate has been told, and completes the wrapper's target with null
        // while holding the wrapper's lock.
        LoadResultWrapper resultWrapper = this.wrapper;
        if (resultWrapper != null) {
            synchronized (resultWrapper) {
                ((LoadCompletionTarget) resultWrapper.completion).complete(null);
            }
        }
    }

    @Override
    public final synchronized void onAdOpened() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdOpened();
        }
    }

    @Override
    public final synchronized void onVideoPause() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onVideoPause();
        }
    }

    @Override
    public final synchronized void onVideoPlay() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onVideoPlay();
        }
    }

    @Override
    public final synchronized void onVideoStart() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onVideoStart();
        }
    }

    @Override
    public final synchronized void onVideoError(int i) {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onVideoError(i);
        }
    }

    @Override
    public final synchronized void onVideoComplete() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onVideoComplete();
        }
    }

    @Override
    public final synchronized void onAdInteraction() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdInteraction();
        }
    }

    @Override
    public final synchronized void onMessage(String str) {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onMessage(str);
        }
    }

    @Override
    public final synchronized void onAdDismissed() {
        AdCallbacks target = this.delegate;
        if (target != null) {
            target.onAdDismissed();
        }
    }
}
