/*
 * Renders StorytellerDetailScreen as a parameterless composable, using the content id and story
 * flag fixed at construction.
 */
package com.pl.barcelona.home.nav

import androidx.compose.runtime.Composable

internal class StorytellerDetailRoute(private val contentId: String, private val isStories: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StorytellerDetailScreen(contentId = contentId, isStories = isStories)
    }
}
