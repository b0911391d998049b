/*
 * Playcard image-load error callback that sets the image view to GONE, so it takes no layout
 * space.
 */
package com.torsano.ui.pager.pages

import android.view.View
import coil.request.ErrorResult
import app.pager.flow.StoryVideoPageFragment

class PlaycardImageHider(private val fragment: StoryVideoPageFragment) : (ErrorResult) -> Unit {
    override fun invoke(result: ErrorResult) {
        fragment.binding!!.storytellerVideoPagePlaycardImage.visibility = View.GONE
    }
}
