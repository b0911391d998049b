/*
 * Opens the video player for the stored video item through the fragment's feature navigator,
 * passing the fragment's video player launcher.
 */
package com.pl.barcelona.matchcentre

import android.view.View
import com.drametor.entities.content.video.VideoItem

class VideoClickListener(private val fragment: MatchCentreFragment, val item: VideoItem, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.run { featureNavigator.openVideoPlayer(item.id, videoPlayerLauncher) }
            else -> fragment.run { featureNavigator.openVideoPlayer(item.id, videoPlayerLauncher) }
        }
    }
}
