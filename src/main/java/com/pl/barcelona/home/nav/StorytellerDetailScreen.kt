/*
 * Chooses a stories grid or a clips grid from isStories and builds its data model from contentId.
 * Both grids show a header and share one delegate.
 */
package com.pl.barcelona.home.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.home2.StorytellerListDelegate
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.torsano.ui.compose.components.lists.grid.StorytellerStoriesGrid

/**
 * The "view all" screen of a home widget: the stories of the comma-joined categories, or the
 * clips of the collection, as a scrolling grid.
 */
@Composable
fun StorytellerDetailScreen(contentId: String, isStories: Boolean) {
    // Remembered without a key, so one delegate lives as long as the screen. Its failure callback
    // does nothing, so a grid that loads nothing stays on screen.
    val delegate = remember { StorytellerListDelegate({}, null, 0) }
    Box(modifier = Modifier.fillMaxSize()) {
        // For stories, contentId holds comma-joined categories, e.g. "a,b" gives the categories
        // "a" and "b". For clips, it is used whole as one collection.
        if (isStories) {
            StorytellerStoriesGrid(
                dataModel = StorytellerStoriesDataModel(categories = contentId.split(",")),
                showHeader = true,
                delegate = delegate,
            )
        } else {
            StorytellerClipsGrid(
                dataModel = StorytellerClipsDataModel(collection = contentId),
                showHeader = true,
                delegate = delegate,
            )
        }
    }
}
