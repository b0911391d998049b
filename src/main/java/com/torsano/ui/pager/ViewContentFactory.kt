/*
 * Creates a PageDragDetector over the fragment's view and logger; requireView throws when the
 * fragment has no view.
 */
package com.torsano.ui.pager

import app.gestures.PageDragDetector
import app.pager.StoryFragment

class ViewContentFactory(private val fragment: StoryFragment) : () -> PageDragDetector {
    override fun invoke(): PageDragDetector {
        val view = fragment.requireView()
        val logger = fragment.logger
        return PageDragDetector(view, logger)
    }
}
