package app.support;

import android.drm.DrmEvent;
import android.util.Log;

/**
 * Shared handler of the events a DrmManagerClient reports; each one is logged with its type and
 * message.
 */
public class DrmEventHandler {
    public static void handleEvent(DrmEvent event) {
        Log.d("DrmEventHandler", "DrmEvent type=" + event.getType() + " message=" + event.getMessage());
    }
}
