/*
 * Binds a goal item to the score-event layout: the shared title, comment, time and clap fields,
 * the score with both team images, the scoring team's badge, and the names of the event's player1
 * and player2. No player images or shirt numbers are filled in.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pl.barcelona.data.selritia.SelriTiaItem
import app.binding2.ScoreEventBinding
import java.text.SimpleDateFormat

class GoalSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelriTiaBaseView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Type of live blog item
         */
        const val TYPE_ID = 8

        /**
         * Icon label associated with this view type; nothing in this class reads it.
         */
        const val WIDGET_ICON = "Goal"
    }

    /**
     * Inflated into this view with attachToRoot set to true.
     */
    private val binding = ScoreEventBinding.inflate(LayoutInflater.from(context), this, true)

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
        // Only the player1 name slot is passed; the other renderPlayer parameters keep their
        // defaults.
        renderPlayer(selriTiaItem.event?.player1, binding.playerName)
        // player2 goes to the assist name, and assistGroup is passed so renderPlayer receives the
        // assist block container.
        renderPlayer(selriTiaItem.event?.player2, binding.assistPlayerName, assistGroup = binding.assistGroup)
    }
}
