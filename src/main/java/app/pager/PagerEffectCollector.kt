/*
 * Applies one pager effect per collected value, chosen by kind: a page becomes the session's
 * active page, while a Boolean muted flag updates the sound icon and the player's volume.
 */
package app.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.ui.pager.StoryPagerActivity
import customviews.StorytellerPlayerImpl
import kotlinx.coroutines.flow.FlowCollector

// kind 0 collects the active page, any other kind collects the muted state.
class PagerEffectCollector(private val owner: StoryFragment, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            // Any value that is not a Page throws ClassCastException here.
            0 -> owner.sessionViewModel.value.changeActivePage(value as Page)
            else -> {
                val isMuted = value as Boolean
                val binding = owner.binding
                // binding is null when the fragment has no view, in which case the icon update is
                // skipped but the volume still changes.
                if (binding != null) {
                    binding.soundButton.setImageResource(
                        if (isMuted) R.drawable.mute_sound else R.drawable.soundicon
                    )
                }
                val storytellerPlayer = owner.storytellerPlayer
                val player = (storytellerPlayer as StorytellerPlayerImpl).player
                player?.setVolume(if (isMuted) 0f else 1f)
                if (!isMuted && player != null && player.isPlaying) {
                    val childOpt = owner.activity
                    (childOpt as? StoryPagerActivity)?.eventHandler?.finishActivity()
                }
            }
        }
    }
}
