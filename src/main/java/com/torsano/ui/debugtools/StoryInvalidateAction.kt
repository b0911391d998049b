/*
 * A suspend callback that asks the overlay to redraw for each Story it receives, without reading
 * the story.
 */
package com.torsano.ui.debugtools

import app.debugoverlay.StoryDebugOverlay
import com.torsano.domain.entities.stories.Story

class StoryInvalidateAction internal constructor(private val drawable: StoryDebugOverlay) : suspend (Story) -> Unit {
    override suspend operator fun invoke(item: Story) {
        drawable.invalidateSelf()
    }
}
