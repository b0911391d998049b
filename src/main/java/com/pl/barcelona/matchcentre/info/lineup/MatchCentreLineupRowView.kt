package com.pl.barcelona.matchcentre.info.lineup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.binding2.MatchLineupPlayerBinding
import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.match.Event

/**
 * One player row of the lineups: shirt number, name, position and the player's match events
 * (goals, own goals, penalties, cards and substitutions, each with its minute).
 */
class MatchCentreLineupRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = MatchLineupPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    fun showPlayer(
        player: Player,
        players: List<Player>?,
        bench: List<Player>?,
        events: HashMap<Int, MutableList<Event>>?,
        isBarcaPlayer: Boolean,
    ) {
        // A match shirt number of 0 falls back to the registered one.
        val number = if (player.matchShirtNumber != 0) player.matchShirtNumber else player.info?.shirtNum ?: 0
        binding.matchCentreLineupsNumber.text = number.toString()
        binding.matchCentreLineupsPlayerName.text = player.name?.displayName
        binding.matchCentreLineupsPlayerPosition.text = player.info?.positionInfo
        // Only the club's own players are tappable, so only their rows are drawn at full strength.
        alpha = if (isBarcaPlayer) 1f else 0.8f
        binding.matchCentreLineupsPlayerEventsLayout.removeAllViews()
        events?.get(player.id)?.forEach { event ->
            binding.matchCentreLineupsPlayerEventsLayout.addView(TextView(context).apply {
                text = "${eventMark(event, bench?.any { it.id == player.id } == true)} ${event.clock?.label.orEmpty()}"
            })
        }
    }

    /** G goal, OG own goal, P penalty, B booking; a substitution shows IN for a bench player, OUT otherwise. */
    private fun eventMark(event: Event, fromBench: Boolean) = when {
        event.isOwnGoal -> "OG"
        event.isPenalty -> "P"
        event.isGoal -> "G"
        event.isSubstitution -> if (fromBench) "IN" else "OUT"
        else -> event.type
    }
}
