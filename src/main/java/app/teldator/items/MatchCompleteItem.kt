/*
 * Shows one finished match as a list row. createBinding wraps the inflated match_result_item view,
 * and bindView fills both badges, team names and the competition from the held MatchEntity, then
 * writes the score text.
 */
package app.teldator.items

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.model.CompleteResult
import app.model.MatchEntity
import com.pl.barcelona.core.extensions.loadImageWithDefaults
import com.pl.barcelona.teldator.R
import com.pl.barcelona.teldator.databinding.MatchResultItemBinding

data class MatchCompleteItem(val matchEntity: MatchEntity) : BindingItem() {

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as MatchResultItemBinding
        binding.homeTeamBadge.loadImageWithDefaults(matchEntity.homeTeam.badgeUrl, R.drawable.badge_placeholder)
        binding.awayTeamBadge.loadImageWithDefaults(matchEntity.awayTeam.badgeUrl, R.drawable.badge_placeholder)
        binding.homeTeamName.text = matchEntity.homeTeam.name
        binding.awayTeamName.text = matchEntity.awayTeam.name
        binding.competition.text = matchEntity.competition
        val matchState = matchEntity.matchState
        // Only a CompleteResult state writes the score, formatted as home then away, so 2 and 1
        // become "2 - 1"; for any other state the result view is not touched here.
        if (matchState is CompleteResult) {
            binding.result.text = "${matchState.homeScore} - ${matchState.awayScore}"
        }
    }

    /**
     * The match id is reported as this item's id to the list adapter.
     */
    override fun getId(): Long = matchEntity.id

    override fun getLayout(): Int = R.layout.match_result_item

    override fun createBinding(view: View): ViewBinding = MatchResultItemBinding.bind(view)

}
