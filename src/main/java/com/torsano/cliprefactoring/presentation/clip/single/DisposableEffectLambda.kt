package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.domain.entities.ads.StandardAdMetaData
import com.torsano.domain.ads.entities.StorytellerPlayerAction

class DisposableEffectLambda(
    private val ad: StandardAdMetaData,
) {
    /**
     * Each call registers a new disposal that tells the native ad its playback finished.
     */
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose { ad.nativeAd?.onPlayerAction(StorytellerPlayerAction.Finished()) }
}
