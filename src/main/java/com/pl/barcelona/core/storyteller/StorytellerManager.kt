package com.pl.barcelona.core.storyteller

import androidx.lifecycle.LifecycleCoroutineScope
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.ads.StorytellerAd

/**
 * The app's side of the Storyteller SDK: the ads it asks for, and the user activity it reports.
 */
interface StorytellerManager {
    fun getAd(
        scope: LifecycleCoroutineScope,
        adRequestInfo: StorytellerAdRequestInfo,
        onComplete: (StorytellerAd?) -> Unit,
        onError: () -> Unit
    )

    fun onUserActivity(type: StorytellerUserActivity.EventType, data: StorytellerUserActivity)
}
