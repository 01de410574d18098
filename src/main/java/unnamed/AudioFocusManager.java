/*
 * Tracks audio focus for a player. updateAudioFocus requests or abandons focus from the cached
 * AudioManager according to the playback state, and setAudioFocusState records the outcome and
 * derives a volume multiplier. Any change in that multiplier is reported to the host as a message
 * on its playback handler. Focus is requested only after setAudioAttributes has stored non-null
 * attributes, because that is what makes focusGain 1. The focus request is built on the first
 * request and reused after that. release drops the host first, so the state reset it then performs
 * sends no message.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AudioFocusManager {
    public AudioPlayerHost host;
    public final Handler eventHandler;
    public final CachedValue audioManager;
    public AudioAttributesWrapper audioAttributes;
    public float volumeMultiplier;
    public int focusGain;
    public int audioFocusState;
    public AudioFocusRequestHolder focusRequest;

    public AudioFocusManager(Context context, Looper looper, AudioPlayerHost audioPlayerHost) {
        super();
        this.volumeMultiplier = 1f;
        this.audioManager = CachedValues.memoize(new AudioManagerSupplier(context));
        this.host = audioPlayerHost;
        this.eventHandler = new Handler(looper);
        this.audioFocusState = 0;
    }

    public final void setAudioAttributes(AudioAttributesWrapper audioAttributesWrapper) {
        if (Objects.equals(this.audioAttributes, audioAttributesWrapper)) {
            return;
        } else {
            this.audioAttributes = audioAttributesWrapper;
            // Null attributes give focusGain 0, so updateAudioFocus then abandons focus and
            // returns 1 without making a request.
            this.focusGain = audioAttributesWrapper == null ? 0 : 1;
        }
    }

    /**
     * Returns 1, 0 or -1. With focusGain 1 and state 0, a call with playWhenReady true requests
     * focus: a result of 1 or 2 sets state 2 and returns 1, and any other result sets state 1 and
     * returns -1. With playWhenReady false nothing is requested, and the current state picks the
     * return value: state 1 gives -1, state 3 gives 0 and any other state gives 1.
     */
    public final int updateAudioFocus(int playbackState, boolean playWhenReady) {
        if (playbackState == 1 || this.focusGain != 1) {
            this.abandonAudioFocus();
            this.setAudioFocusState(0);
            return 1;
        } else if (playWhenReady) {
            // Focus is already in state 2, so no second request is made.
            if (this.audioFocusState == 2) {
                return 1;
            } else {
                if (this.focusRequest == null) {
                    AudioAttributesWrapper defaults = AudioAttributesWrapper.DEFAULT;
                    // requireNonNull holds here because focusGain is 1 only when non-null
                    // attributes were stored.
                    AudioAttributesWrapper attributes = Objects.requireNonNull(this.audioAttributes);
                    FocusChangeListener listener = new FocusChangeListener(this);
                    this.focusRequest = new AudioFocusRequestHolder(listener, Objects.requireNonNull(this.eventHandler), attributes);
                }
                AudioManager manager = (AudioManager) this.audioManager.get();
                AudioFocusRequestHolder request = this.focusRequest;
                int sdkInt = Build.VERSION.SDK_INT;
                int result;
                // On API 26 and up the request goes through the platform AudioFocusRequest in the
                // holder. Older versions pass the listener, a stream type and gain 1 directly.
                if (sdkInt >= 26) {
                    result = manager.requestAudioFocus((AudioFocusRequest) Objects.requireNonNull(request.platformRequest));
                } else {
                    AudioManager.OnAudioFocusChangeListener listener = request.listener;
                    AudioAttributesWrapper attributes = request.attributes;
                    // 3 is the music stream
                    int streamType = 3;
                    if (sdkInt >= 26) {
                        try {
                            int volumeControlStream = attributes.toPlatform().getVolumeControlStream();
                            if (volumeControlStream != Integer.MIN_VALUE) {
                                streamType = volumeControlStream;
                            }
                        } catch (RuntimeException ignored) {
                        }
                    }
                    result = manager.requestAudioFocus(listener, streamType, 1);
                }
                if (result != 1 && result != 2) {
                    this.setAudioFocusState(1);
                    return -1;
                }
                this.setAudioFocusState(2);
                return 1;
            }
        }
        if (this.audioFocusState == 1) {
            return -1;
        }
        if (this.audioFocusState == 3) {
            return 0;
        }
        return 1;
    }

    public final void release() {
        this.host = null;
        this.abandonAudioFocus();
        this.setAudioFocusState(0);
    }

    public final void abandonAudioFocus() {
        int state = this.audioFocusState;
        // Nothing is abandoned in state 0 or 1, or before a request has been built. The abandon
        // call must match the way focus was requested on this API level.
        if (state != 1 && state != 0 && this.focusRequest != null) {
            AudioManager manager = (AudioManager) this.audioManager.get();
            AudioFocusRequestHolder request = this.focusRequest;
            if (Build.VERSION.SDK_INT >= 26) {
                manager.abandonAudioFocusRequest(((AudioFocusRequest) Objects.requireNonNull(request.platformRequest)));
                return;
            }
            manager.abandonAudioFocus(request.listener);
        }
    }

    public final void setAudioFocusState(int state) {
        if (this.audioFocusState == state) {
            return;
        }else {
            this.audioFocusState = state;
            // Only state 4 lowers the multiplier, to 0.2. For example, moving from 0 to 4 changes
            // it from 1 to 0.2 and sends message 34; moving from 4 to 3 restores 1 and sends the
            // message again; moving from 2 to 1 keeps 1 and sends nothing.
            float multiplier = state == 4 ? 0.2f : 1f;
            if (this.volumeMultiplier == multiplier) {
                return;
            }else {
                this.volumeMultiplier = multiplier;
                AudioPlayerHost player = this.host;
                if (player != null) {
                    player.playbackHandler.sendEmptyMessage(34);
                }
                return;
            }
        }
    }
}
