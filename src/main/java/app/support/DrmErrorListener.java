/*
 * Handles DrmManagerClient errors by first passing the event to DrmEventHandler.handleEvent, then,
 * when the manager holds a listener, calling it with the ERROR event type.
 */
package app.support;

import android.drm.DrmErrorEvent;
import android.drm.DrmManagerClient;

import com.kaltura.playkit.PlayerEvent;

import listeners.ListenerHolder;

public final class DrmErrorListener implements DrmManagerClient.OnErrorListener {
    public final DrmEventHandler manager;

    public DrmErrorListener(DrmEventHandler manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(DrmManagerClient client, DrmErrorEvent event) {
        DrmEventHandler.handleEvent(event);
        ListenerHolder listenerHolder = manager.listenerHolder;
        // Read once into a local, so the null check and the call use the same holder.
        if (listenerHolder != null) {
            ((com.kaltura.playkit.player.b_2) listenerHolder.listener).e(PlayerEvent.Type.ERROR);
        }
    }
}
