package com.torsano.cliprefactoring.presentation.clip.single

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.torsano.domain.entities.ads.StandardAdMetaData

/**
 * Renders the ad's view in an AndroidView that fills the available space on a black background.
 */
class AdViewComposable(private val ad: StandardAdMetaData, private val context: Context) {
    @Composable
    operator fun invoke() {
        // AndroidView calls the factory once to create the view, so changes to ad after that are
        // not picked up here.
        AndroidView(
            factory = NativeAdViewFactory(ad, context),
            modifier = Modifier.background(Color.Black).fillMaxSize(),
        )
    }
}
