package com.torsano.cliprefactoring.presentation.clip

import android.os.ResultReceiver
import app.clip.ClipHostActivity
import com.bumptech.glide.c_2
import com.torsano.CardEvent
import storyteller.compat.ComposeHelpers

class SendMediaLoadingEventLambda(private val clipHostActivity: ClipHostActivity) :
    Function1<CardEvent, Unit> {

    /**
     * Sends the event with result code 1002 to the ResultReceiver from the launching intent.
     * Without that extra the event is dropped.
     */
    override fun invoke(cardEvent: CardEvent) {
        ComposeHelpers.getParcelableExtraCompat(
            clipHostActivity.intent,
            "ARG_RESULT_RECEIVER",
            ResultReceiver::class.java
        )?.send(
            1002,
            c_2.g(Pair("media_loading_event_listener", cardEvent))
        )
    }
}
