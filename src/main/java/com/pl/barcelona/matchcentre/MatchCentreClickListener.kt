/*
 * Handles clicks in two ways, chosen by type: type 0 treats the target as the fragment and pops
 * the activity's back stack. Any other type treats it as the hero view and toggles the
 * match-details panel.
 */
package com.pl.barcelona.matchcentre

import android.view.View
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show

class MatchCentreClickListener(private val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Nothing happens if the fragment has no activity.
            0 -> (target as MatchCentreFragment).activity?.supportFragmentManager?.popBackStack()
            else -> (target as MatchCentreHeroView).binding.run {
                // The arrow's tag stores whether the panel is open and must already hold a
                // Boolean. When it is true, a click closes the panel, sets the tag to false and
                // swaps the icon; the next click reverses this.
                if (fixtureHeroMatchDetailsArrow.tag as Boolean) {
                    fixtureHeroMatchDetailsArrow.tag = false
                    fixtureHeroMatchDetailsArrow.setImageResource(2131231284)
                    fixtureHeroMatchDetailsLayout.hide()
                } else {
                    fixtureHeroMatchDetailsArrow.tag = true
                    fixtureHeroMatchDetailsArrow.setImageResource(2131231294)
                    fixtureHeroMatchDetailsLayout.show()
                }
            }
        }
    }
}
