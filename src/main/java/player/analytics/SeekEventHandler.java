/*
 * Reports a finished seek to the Valnora listeners of a player adapter. The method reads the
 * adapter's ad context, playback flags and listener list, clears the pending-seek flag, sends a
 * /seek event to each ValnoraListener, then logs the event's playhead and duration.
 */
package player.analytics;

import app.adapter2.DelegatingHolder;
import app.adapter2.LogUtilsKt;
import app.analytics.adapter.PlayerAdapter;
import app.flags.BaseFlags;
import app.logging.LogWriter;
import app.valnora.ValnoraAdContext;
import androidx.compose.animation.core.Y_2;
import androidx.compose.runtime.q_2;

import com.kaltura.playkit.player.d_2;
import com.npaw.valnora.lib6.ValnoraLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import valnora.config.ValnoraListener;

public abstract class SeekEventHandler extends PlayerAdapter {

    /**
     * Reports the end of a pending seek to the Valnora listeners, at most once per pending seek.
     */
    public final void notifySeekEnded() {
        // Starts empty; what each listener sends is whatever its transformer builds from this map.
        HashMap event = new HashMap<>();
        ValnoraAdContext adsAdapter = (ValnoraAdContext) config;
        // Nothing is reported while an ad context exists with an active ad and its ad state
        // enabled; the seek stays pending for a later call.
        if (!(adsAdapter != null && adsAdapter.isAdActive() && adsAdapter.adState.enabled)) {
            BaseFlags flags = (BaseFlags) state;
            if (flags.active && flags.seekPending) {
                // Cleared before any listener runs, so a second call finds no pending seek and
                // sends nothing.
                flags.seekPending = false;
                ((DelegatingHolder) ((q_2) metrics).d).getElapsedTimeMs();

                for (PlaybackEventListener listener : (ArrayList<PlaybackEventListener>) listeners) {

                    // Listeners that are not ValnoraListener instances get no /seek event.
                    if (listener instanceof ValnoraListener) {
                        ValnoraAdContext valnoraListener = ((ValnoraListener) listener).adContext;
                        Map transformed = valnoraListener.transformer.transform("/seek", event);
                        valnoraListener.sendEvent("/seek", transformed);
                        // Both playhead and seekDuration are cast to String, so a transformer that
                        // stores them as other types makes this line throw ClassCastException.
                        String msg = Y_2.q(new StringBuilder("/seek to ").append((String) transformed.get("playhead"))
                                .append(" in "), (String) transformed.get("seekDuration"), "ms");
                        ValnoraLog.Level level = LogUtilsKt.errorLevel;
                        LogWriter.write(msg);
                    }

                }
            }
        }
    }

    public SeekEventHandler(d_2 player) {
        super(player);
    }
}
