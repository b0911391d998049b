/*
 * Binds the header row above the related videos: a title that falls back to a string resource, a
 * running time that is hidden when the total is zero, and an auto-play switch whose changes go to
 * the supplied callback.
 */
package com.pl.barcelona.videoplayer.items

import android.view.View
import com.pl.barcelona.core.extensions.setGoneIf
import com.pl.barcelona.domain.extensions.formatDuration
import com.pl.barcelona.videoplayer.R
import com.pl.barcelona.videoplayer.databinding.RelatedVideosHeaderBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

data class RelatedVideosHeaderItem(
    val title: String?,
    val totalDuration: Long,
    val isAutoPlay: Boolean,
    val onAutoPlayChangedListener: (Boolean) -> Unit,
) : BindableItem<RelatedVideosHeaderBinding>() {

    override fun getLayout() = R.layout.related_videos_header

    override fun initializeViewBinding(view: View) = RelatedVideosHeaderBinding.bind(view)

    override fun bind(viewBinding: RelatedVideosHeaderBinding, position: Int) {
        // A null title falls back to the more_videos string, while an empty title is shown as it
        // is.
        viewBinding.moreLabel.text = title ?: viewBinding.root.context.getString(R.string.more_videos)
        viewBinding.runningTime.text = formatDuration(totalDuration)
        viewBinding.runningTime.setGoneIf(totalDuration == 0L)
        viewBinding.runningTimeLabel.setGoneIf(totalDuration == 0L)
        // The checked state is set before this item's listener is attached, so restoring it does
        // not call onAutoPlayChangedListener.
        viewBinding.autoPlaySwtich.isChecked = isAutoPlay
        viewBinding.autoPlaySwtich.setOnCheckedChangeListener { _, isChecked ->
            onAutoPlayChangedListener(isChecked)
        }
    }

    // Any other header counts as the same item, whatever its contents
    override fun isSameAs(other: Item<*>): Boolean = other is RelatedVideosHeaderItem
}
