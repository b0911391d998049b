/*
 * Unpacks CardEvent objects from result bundles and hands them to an ErrorLoggingListener, running
 * on whatever Handler it was built with.
 */
package com.torsano.ui.compose.components.cards

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import app.storyteller.support.ErrorLoggingListener
import androidx.core.os.BundleCompat
import com.torsano.CardEvent

class ClipResultReceiver(
    private val callback: ErrorLoggingListener,
    handler: Handler
) : ResultReceiver(handler) {
    // Forwards the media loading events that the clip player sends back
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Any other code, or a null bundle, is ignored. A bundle without a CardEvent under the key
        // throws on the handler's thread.
        if (resultCode == 1002) {
            if (resultData != null) {
                val event = BundleCompat.getParcelable(resultData, "media_loading_event_listener", CardEvent::class.java)
                        ?: throw IllegalStateException("Missing parcelable type:i for key: media_loading_event_listener")
                callback.onEvent(event)
            }
        }
    }
}
