/*
 * Forwards CardEvents received through a ResultReceiver to a MediaLoadingListener; the event is
 * read with ViewFinder.getParcelableCompat under the key media_loading_event_listener.
 */
package com.torsano;

import app.storyteller.support.MediaLoadingListener;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class MediaLoadingResultReceiver extends ResultReceiver {
    public final MediaLoadingListener listener;

    public MediaLoadingResultReceiver(MediaLoadingListener listener, Handler handler) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // Only result code 1002 carries an event here; any other code, or a null bundle, is
        // ignored.
        if (resultCode != 1002) return;
        if (resultData == null) return;
        CardEvent event = app.util.ViewFinder.getParcelableCompat(resultData, "media_loading_event_listener", CardEvent.class);
        // A 1002 result without the parcelable throws instead of reaching the listener.
        if (event == null) throw new IllegalStateException("Missing parcelable type:i for key: media_loading_event_listener");
        listener.onEvent(event);
    }
}
