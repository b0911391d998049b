/*
 * Makes the video playcard image VISIBLE when playcardVisible is false and GONE when it is true. A
 * null binding throws NullPointerException.
 */
package com.torsano.ui.pager.pages

import android.view.View
import app.pager.flow.StoryVideoPageFragment

internal class VideoPlaycardVisibility(private val fragment: StoryVideoPageFragment) {
    suspend operator fun invoke(playcardVisible: Boolean) {
        fragment.binding!!.storytellerVideoPagePlaycardImage.visibility =
            if (!playcardVisible) View.VISIBLE else View.GONE
    }
}
