/*
 * Forwards each card event to the ResultReceiver carried in the host intent, using code 1002 and
 * one bundle key. Without that receiver extra, the event is dropped.
 */
package com.torsano.cliprefactoring.presentation.clip

import android.os.ResultReceiver
import app.clip.ClipHostActivity
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.torsano.CardEvent

class SendMediaLoadingEventLambda(private val clipHostActivity: ClipHostActivity) :
    Function1<CardEvent, Unit> {

    override fun invoke(cardEvent: CardEvent) {
        IntentCompat.getParcelableExtra(
            clipHostActivity.intent,
            "ARG_RESULT_RECEIVER",
            ResultReceiver::class.java
        )?.send(
            1002,
            bundleOf(Pair("media_loading_event_listener", cardEvent))
        )
    }
}
