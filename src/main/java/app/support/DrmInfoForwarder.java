/*
 * Passes every DrmManagerClient info event to DrmEventHandler.handleEvent, ignoring the reporting
 * client.
 */
package app.support;

import android.drm.DrmInfoEvent;
import android.drm.DrmManagerClient;

public final class DrmInfoForwarder implements DrmManagerClient.OnInfoListener {
    @Override
    public final void onInfo(DrmManagerClient client, DrmInfoEvent event) {
        DrmEventHandler.handleEvent(event);
    }
}
