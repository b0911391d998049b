/*
 * Binds one related-video row: its title, duration, thumbnail, premium badge, a playing-now or
 * suggested highlight, and a watchlist toggle. The two playing flags choose the highlight's
 * colours and label. The toggle reports each click through the add or remove callback, chosen by
 * its selected state. getId ties the row to the video id, so list updates can match rows for the
 * same video.
 */
package com.pl.barcelona.videoplayer.items

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.pl.barcelona.core.extensions.loadImageWithViewSize
import com.pl.barcelona.core.extensions.setInvisibleIf
import com.pl.barcelona.core.extensions.setGoneIf
import com.pl.barcelona.core.extensions.setVisibleIf
import com.pl.barcelona.domain.extensions.formatDuration
import com.pl.barcelona.domain.videos.VideoEntity
import com.pl.barcelona.videoplayer.R
import com.pl.barcelona.videoplayer.databinding.VideoItemBinding
import com.xwray.groupie.viewbinding.BindableItem

data class VideoItem2(
    val videoEntity: VideoEntity,
    val isPlayingNow: Boolean,
    val isPlayingNext: Boolean,
    val onAddToWatchlist: (VideoEntity) -> Unit,
    val onRemoveFromWatchlist: (VideoEntity) -> Unit,
) : BindableItem<VideoItemBinding>() {

    override fun getLayout() = R.layout.video_item

    override fun getId(): Long = videoEntity.id

    override fun initializeViewBinding(view: View) = VideoItemBinding.bind(view)

    override fun bind(viewBinding: VideoItemBinding, position: Int) {
        val context = viewBinding.root.context

        viewBinding.title.text = videoEntity.title
        viewBinding.duration.text = formatDuration(videoEntity.durationSec)
        viewBinding.image.loadImageWithViewSize(videoEntity.thumbnailUrl, RequestOptions.centerCropTransform())

        viewBinding.premium.setVisibleIf(videoEntity.isPremium)

        val accentColor = ContextCompat.getColor(context, R.color.accent)
        val transparentAccentColor = ContextCompat.getColor(context, R.color.accent_20)
        val suggestedColor = ContextCompat.getColor(context, R.color.video_next)
        val whiteColor = ContextCompat.getColor(context, R.color.white)

        // The highlight shows when either flag is true. isPlayingNow wins over isPlayingNext and
        // gives the solid accent background with white text, while isPlayingNext alone gives the
        // accent_20 background with video_next text.
        viewBinding.playingBackground.setVisibleIf(isPlayingNow || isPlayingNext)
        viewBinding.playingLabel.setVisibleIf(isPlayingNow || isPlayingNext)
        viewBinding.playingBackground.setBackgroundColor(if (isPlayingNow) accentColor else transparentAccentColor)
        viewBinding.playingLabel.text =
                context.getString(if (isPlayingNow) R.string.playing_next else R.string.suggested)
        viewBinding.playingLabel.setTextColor(if (isPlayingNow) whiteColor else suggestedColor)

        viewBinding.duration.setInvisibleIf(videoEntity.isLive)

        viewBinding.watchlistToggle.setGoneIf(videoEntity.isLive)

        viewBinding.watchlistToggle.apply {
            isSelected = videoEntity.isInWatchlist
            // The click reads isSelected, which bind set from isInWatchlist. The click itself does
            // not change it, so the toggle's look only follows once the row is bound again with a
            // new entity.
            setOnClickListener {
                if (isSelected) {
                    onRemoveFromWatchlist.invoke(videoEntity)
                } else {
                    onAddToWatchlist.invoke(videoEntity)
                }
            }
        }
    }
}
