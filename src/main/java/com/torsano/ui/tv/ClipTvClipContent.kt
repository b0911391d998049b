/*
 * Draws one clip's detail panel for the TV screen. The clip info sits above a row that holds the
 * interaction controls and, for in-app actions, an action button. Every child receives the same
 * theme, and the button reports its clip back through onAction.
 */
package com.torsano.ui.tv

import analytics.ClipTvAnalyticsService
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cliptv.ClipTvActionButton
import cliptv.ClipTvCallbacks
import cliptv.ClipTvClipInfo
import cliptv.ClipsInteractionRow
import com.torsano.data.ClipsScope
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.entities.ActionType

/**
 * Holds everything the panel needs except the clip itself, so one instance can render whichever
 * clip is current.
 */
class ClipClipContent(
        private val collectionId: String,
        val theme: UiTheme,
        private val callbacks: ClipTvCallbacks,
        private val analytics: ClipTvAnalyticsService,
        private val dataSource: ClipsScope,
        private val onAction: (Clip) -> Unit,
) {
    /**
     * Declared on AnimatedContentScope, so it can only be called from inside an AnimatedContent
     * content lambda.
     */
    @Composable
    fun AnimatedContentScope.Content(
            clip: Clip
    ) {
        Column {
            ClipTvClipInfo(collectionId, clip, theme)
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ClipsInteractionRow(clip, callbacks, analytics, theme, dataSource)

                // The action button is only shown for in-app actions
                val action = clip.primaryAction
                // Because && short-circuits, action!! is evaluated only once hasPrimaryUrl is
                // true. A clip without a primary URL never shows the button, whatever its action
                // type.
                if (clip.hasPrimaryUrl && action!!.type == ActionType.IN_APP) {
                    // The handler binds this clip, so a press calls onAction(clip) without a new
                    // lambda capturing it.
                    ClipTvActionButton(null, action.label!!, theme, ClipTvActionClickHandler(onAction, clip))
                }
            }
        }
    }
}
