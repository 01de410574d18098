/*
 * Asks a Surface to render at a given frame rate, treating a non-zero rate as a fixed-source rate
 * and 0 as the default.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.util.Log;

public abstract class SurfaceFrameRateHelper {
    public static void setSurfaceFrameRate(Surface surface, float frameRate) {
        // 0 is FRAME_RATE_COMPATIBILITY_DEFAULT, 1 is FRAME_RATE_COMPATIBILITY_FIXED_SOURCE.
        int compatibility = frameRate != 0.0F ? 1 : 0;

        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            // The failure is only logged, not rethrown.
            Log.e("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }

    }
}
