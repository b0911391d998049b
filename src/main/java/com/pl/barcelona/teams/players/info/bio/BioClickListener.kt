/*
 * Handles clicks on the player bio screen by mode: mode 0 animates the bio text between collapsed
 * and expanded and swaps the toggle label, while any other mode asks the fragment's presenter to
 * reload the bio.
 */
package com.pl.barcelona.teams.players.info.bio

import android.animation.ObjectAnimator
import android.view.View
import com.pl.barcelona.R

internal class BioClickListener(private val view: PlayerBioFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Toggles the bio text between collapsed and expanded
            0 -> view.run {
                val layout = binding.playerContentInclusion.playerBioContent.layout
                val targetMaxLines: Int
                val durationAnimation: Long
                // The bio counts as collapsed when its last laid-out line is ellipsized; with no
                // layout yet, the else branch runs and collapses it.
                if (layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                    targetMaxLines = 300
                    durationAnimation = 1000
                    binding.playerContentInclusion.playerBioContentExpand.text = this.resources.getString(R.string.fixtures_guides_read_less)
                } else {
                    targetMaxLines = resources.getInteger(R.integer.bio_max_lines)
                    durationAnimation = 200
                    binding.playerContentInclusion.playerBioContentExpand.text = this.resources.getString(R.string.fixtures_guides_read_more)
                }
                // maxLines animates from its current value to the target: 300 lines over 1000 ms
                // when expanding, or bio_max_lines over 200 ms when collapsing.
                val animation = ObjectAnimator.ofInt(binding.playerContentInclusion.playerBioContent, "maxLines", targetMaxLines)
                animation.duration = durationAnimation
                animation.start()
            }
            else -> view.run {
                playerBioPresenter.loadBio()
            }
        }
    }
}
