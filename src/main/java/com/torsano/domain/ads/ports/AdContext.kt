package com.torsano.domain.ads.ports

import android.app.Activity
import android.content.Context
import com.torsano.domain.entities.theme.builders.UiTheme

/** What the app needs to build an ad view for the screen that shows it. */
data class AdContext(
    val applicationContext: Context,
    val activity: Activity,
    val uiTheme: UiTheme.Theme?,
    val isListScreen: Boolean,
    val isMuted: Boolean,
    val feedAutoAdvance: Boolean,
    val displayAndroidFullscreenPage: Boolean,
    val isEmbedded: Boolean,
)
