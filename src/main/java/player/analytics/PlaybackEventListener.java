/*
 * Callbacks for playback events, each event delivered as a map of named values; release is the one
 * callback with no event.
 */
package player.analytics;

import java.util.HashMap;
import java.util.Map;

public interface PlaybackEventListener {
    void onStart(Map<String, Object> event);
    void onResume(Map<String, Object> event);
    void onStop(Map<String, Object> event);
    void release();
    void onError(Map<String, Object> event);
    void onPause(Map<String, Object> event);
    void onSeekStart(HashMap<String, ? extends Object> event);
    void onAdBreak(Map<String, Object> event);
}
