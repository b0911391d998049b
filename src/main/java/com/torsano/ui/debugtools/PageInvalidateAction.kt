/*
 * A suspend callback that asks the overlay to redraw for each Page it receives, without reading
 * the page.
 */
package com.torsano.ui.debugtools

import app.debugoverlay.StoryDebugOverlay
import com.torsano.domain.entities.pages.Page

class PageInvalidateAction internal constructor(private val drawable: StoryDebugOverlay) : suspend (Page) -> Unit {
    override suspend operator fun invoke(item: Page) {
        drawable.invalidateSelf()
    }
}
