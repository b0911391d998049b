package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.torsano.domain.entities.ads.StandardAdMetaData
import app.player.DisposableAction

class DisposableEffectLambda(
    private val ad: StandardAdMetaData,
) {
    /**
     * Each call builds a new DisposableAction for the ad with the fixed value 16.
     */
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult = DisposableAction(ad, 16)
}
