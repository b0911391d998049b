/*
 * Binds an own-goal item to the goal-event layout. It fills the shared title, comment, time and
 * clap fields, the score, the team badge and the player1 name, and has no assist row. It then
 * styles the card by which side the event belongs to: an opposition shadow with side bars, or the
 * home colour without them.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pl.barcelona.data.selritia.SelriTiaItem
import app.binding2.GoalEventBinding
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show
import java.text.SimpleDateFormat

class OwnGoalSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelriTiaBaseView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Type of live blog item
         */
        const val TYPE_ID = 14

        const val WIDGET_ICON = "Own Goal"
    }

    /**
     * Inflated into this view with attachToRoot set to true.
     */
    private val binding = GoalEventBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)
        binding.selriTiaQuoteTitle.text = selriTiaItem.title
        binding.description.text = selriTiaItem.comment
        renderTime(selriTiaItem, binding.selriTiaQuoteTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)

        renderScore(
            selriTiaItem.properties,
            selriTiaItem.event,
            binding.team1Score,
            binding.team2Score,
            binding.team1Image,
            binding.team2Image
        )
        renderEventTeamBadge(selriTiaItem.event, binding.teamImage)
        // Only player1 is rendered; the event's player2 is not shown for own goals.
        renderPlayer(selriTiaItem.event?.player1, binding.playerName)

        // Only an explicit false takes this branch. A null event or null isBarca makes "null ==
        // false" evaluate to false, so such items get the home colour with the bars hidden.
        if (selriTiaItem.event?.isBarca == false) {
            // Both branches set the background and both bars, so the card's look always matches
            // the last bound item, whatever earlier calls set.
            binding.selriTiaBackground.background = context.getDrawable(com.pl.barcelona.R.drawable.live_blog_opposition_goal_shadow)
            binding.leftBar.show()
            binding.rightBar.show()
        } else {
            // The home style is a plain colour drawable built from the live_blog_home_color
            // resource.
            binding.selriTiaBackground.background = ColorDrawable(ContextCompat.getColor(context, com.pl.barcelona.R.color.live_blog_home_color))
            binding.leftBar.hide()
            binding.rightBar.hide()
        }
    }
}
