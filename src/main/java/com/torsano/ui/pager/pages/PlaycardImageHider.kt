package com.torsano.ui.pager.pages

import android.view.View
import coil.request.e_2
import app.pager.flow.StoryVideoPageFragment

class PlaycardImageHider(private val fragment: StoryVideoPageFragment) : (e_2) -> Unit {
    override fun invoke(it: e_2) {
        // The !! throws NullPointerException if binding is null when this runs.
        fragment.binding!!.storytellerVideoPagePlaycardImage.visibility = View.GONE
    }
}
