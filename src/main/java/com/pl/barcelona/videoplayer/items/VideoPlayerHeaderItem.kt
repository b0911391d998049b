/*
 * Binds the top row of the player screen from one VideoEntity: title, description, duration,
 * premium icon and play icon. For live videos the duration is hidden and the play icon is passed
 * to setInvisibleIf. getId returns the video id, so the row is matched to the same video across
 * list updates.
 */
package com.pl.barcelona.videoplayer.items

import android.view.View
import com.pl.barcelona.core.extensions.setGoneIf
import com.pl.barcelona.core.extensions.setVisibleIf
import com.pl.barcelona.core.extensions.setInvisibleIf
import com.pl.barcelona.domain.extensions.formatDuration
import com.pl.barcelona.domain.videos.VideoEntity
import com.pl.barcelona.videoplayer.R
import com.pl.barcelona.videoplayer.databinding.VideoPlayerHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

data class VideoPlayerHeaderItem(
    val videoEntity: VideoEntity,
) : BindableItem<VideoPlayerHeaderBinding>() {

    override fun getId(): Long = videoEntity.id

    override fun getLayout() = R.layout.item_video_player_header

    override fun initializeViewBinding(view: View) = VideoPlayerHeaderBinding.bind(view)

    override fun bind(viewBinding: VideoPlayerHeaderBinding, position: Int) {
        viewBinding.title.text = videoEntity.title
        viewBinding.description.text = videoEntity.description
        // A blank description, including one that is only whitespace, is passed to setGoneIf
        // instead of being shown as an empty line.
        viewBinding.description.setGoneIf(videoEntity.description.isBlank())
        viewBinding.duration.text = formatDuration(videoEntity.durationSec)
        viewBinding.premiumIcon.setVisibleIf(videoEntity.isPremium)
        viewBinding.duration.setGoneIf(videoEntity.isLive)
        viewBinding.playIcon.setInvisibleIf(videoEntity.isLive)
    }
}
