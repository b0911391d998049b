/*
 * Passes every DrmManagerClient event to DrmEventHandler.handleEvent, ignoring the client that
 * raised it.
 */
package app.support;

import android.drm.DrmEvent;
import android.drm.DrmManagerClient;

public final class DrmEventForwarder implements DrmManagerClient.OnEventListener {
    @Override
    public final void onEvent(DrmManagerClient client, DrmEvent event) {
        DrmEventHandler.handleEvent(event);
    }
}
