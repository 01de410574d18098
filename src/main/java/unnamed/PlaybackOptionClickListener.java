package unnamed;

import android.view.View;

import androidx.recyclerview.widget.l;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.g;

import io.bidmachine.media3.ui.i;
import io.bidmachine.media3.ui.p;

public final class PlaybackOptionClickListener implements View.OnClickListener {
    public final int type;
    public final int index;
    public final l owner;

    /**
     * Arguments come in as owner, index, type; type must match the owner's real class, or the cast
     * in onClick throws ClassCastException.
     */
    public PlaybackOptionClickListener(l owner, int index, int type) {
        this.type = type;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int index = this.index;
        switch (type) {
            case 0:
                g speedAdapter = (g) this.owner;
                StyledPlayerControlView styledPlayerControlView = speedAdapter.l;
                // Apply the chosen speed only if it differs from the current one
                if (index != speedAdapter.k) {
                    // index must lie within the bounds of j.
                    styledPlayerControlView.setPlaybackSpeed(speedAdapter.j[index]);
                }
                // The popup is closed even when the speed is unchanged.
                styledPlayerControlView.settingsWindow.dismiss();
                return;
            default:
                i mediaSpeedAdapter = (i) this.owner;
                p controlView = mediaSpeedAdapter.l;
                // Same check as case 0, but the value goes through the static p.a along with the
                // control view.
                if (index != mediaSpeedAdapter.k) {
                    p.a(controlView, mediaSpeedAdapter.j[index]);
                }
                controlView.k.dismiss();
                return;
        }
    }
}
