/*
 * Binds a goal item to the score layout. It shows the shared title, comment, time and clap fields,
 * then the score line with both team images, the scoring team's badge and the two players taken
 * from the event. player1 gets a name, number and image. player2 goes to the assist slots together
 * with assistGroup.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pl.barcelona.data.selritia.SelriTiaItem
import app.binding2.SelriTiaScoreBinding
import java.text.SimpleDateFormat

/**
 * Goal item of type TYPE_ID. It uses the score layout and, unlike GoalSelriTiaView, also fills the
 * scorer and assist images.
 */
class GoalBarcaSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelriTiaBaseView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Type of live blog item
         */
        const val TYPE_ID = 9
    }

    /**
     * Inflated into this view with attachToRoot set to true; its ids differ from the
     * ScoreEventBinding used by GoalSelriTiaView.
     */
    private val binding = SelriTiaScoreBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)
        binding.selriTiaQuoteTitle.text = selriTiaItem.title
        binding.description.text = selriTiaItem.comment
        renderTime(selriTiaItem, binding.selriTiaQuoteTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)

        // Properties and event are passed as they are, even when null; the two scores and two
        // images come out of this single call.
        renderScore(
            selriTiaItem.properties,
            selriTiaItem.event,
            binding.team1Score,
            binding.team2Score,
            binding.team1Image,
            binding.team2Image
        )
        renderEventTeamBadge(selriTiaItem.event, binding.teamImage)
        // Named arguments pick the player image slot and leave the other optional renderPlayer
        // parameters at their defaults.
        renderPlayer(selriTiaItem.event?.player1, binding.playerName, binding.playerNumber, playerImageView = binding.playerImage)
        // assistGroup is passed so renderPlayer receives the container for the whole assist block
        // along with the assist name and image.
        renderPlayer(selriTiaItem.event?.player2, binding.assistPlayerName, assistGroup = binding.assistGroup, assistImageView = binding.assistImage)
    }
}
