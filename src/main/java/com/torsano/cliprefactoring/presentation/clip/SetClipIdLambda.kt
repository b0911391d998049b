/*
 * Stores the clip id reported as scrolled into view on the host activity.
 */
package com.torsano.cliprefactoring.presentation.clip

import app.clip.ClipHostActivity

class SetClipIdLambda(private val clipHostActivity: ClipHostActivity) : Function1<String, Unit> {
    override fun invoke(id: String) {
        clipHostActivity.scrollTileId = id
    }
}
