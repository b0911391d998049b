/*
 * Binds the action bar under the player: share, clap reactions and a watchlist toggle, each
 * passing the user's action to a callback from the caller. For live videos, the layout is changed
 * through a ConstraintSet on the container and the watchlist toggle is hidden. Listeners are set
 * on every bind, replacing any left on a recycled view.
 */
package com.pl.barcelona.videoplayer.items

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.pl.barcelona.core.extensions.setGoneIf
import com.pl.barcelona.domain.videos.VideoEntity
import com.pl.barcelona.videoplayer.R
import com.pl.barcelona.videoplayer.databinding.PlayerActionsBinding
import com.xwray.groupie.viewbinding.BindableItem
import reactions.domain.SelriTiaReaction

data class VideoPlayerMidItem(
    val video: VideoEntity,
    val reactions: SelriTiaReaction,
    val onClapClick: (Int) -> Unit,
    val onShareVideo: (VideoEntity) -> Unit,
    val onAddToWatchlist: (VideoEntity) -> Unit,
    val onRemoveFromWatchlist: (VideoEntity) -> Unit,
) : BindableItem<PlayerActionsBinding>() {

    override fun getId(): Long = video.id

    override fun getLayout() = R.layout.player_actions

    override fun initializeViewBinding(view: View) = PlayerActionsBinding.bind(view)

    override fun bind(viewBinding: PlayerActionsBinding, position: Int) {
        viewBinding.share.setOnClickListener {
            onShareVideo.invoke(video)
        }

        viewBinding.clapView.setReaction(reactions)
        viewBinding.clapView.setOnClapListener { claps ->
            onClapClick.invoke(claps)
        }
        viewBinding.clapView.setDarkTheme(true)

        // The constraints are cloned from the current layout and the weight is rewritten on every
        // bind, 0.0 for live and 0.5 otherwise, because a reused view keeps whatever the last
        // applyTo set.
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.container)
        constraintSet.getConstraint(com.pl.barcelona.videoplayer.R.id.feelings_container).layout.horizontalWeight =
                if (video.isLive) 0.0f else 0.5f
        constraintSet.applyTo(viewBinding.container)

        viewBinding.watchlistToggle.setGoneIf(video.isLive)

        viewBinding.watchlistToggle.apply {
            val isInWatchlist = video.isInWatchlist
            // The label and the selected state both come from isInWatchlist, and clicks pick the
            // remove or add callback from isSelected.
            setText(if (isInWatchlist) R.string.my_watchlist else R.string.menu_watchlist)
            isSelected = isInWatchlist
            setOnClickListener {
                if (isSelected) {
                    onRemoveFromWatchlist.invoke(video)
                } else {
                    onAddToWatchlist.invoke(video)
                }
            }
        }
    }
}
