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
) {
    /** The story, page or clip the next ad request is for; set before the modules are asked. */
    var storyId: String? = null
    var pageId: String? = null
    var contentId: String? = null

    /** Points the context at one item; the ids not given are cleared. */
    fun setDesignatedEntity(storyId: String? = null, pageId: String? = null, contentId: String? = null) {
        this.storyId = storyId
        this.pageId = pageId
        this.contentId = contentId
    }
}
