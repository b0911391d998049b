/*
 * Shows the result card after a match: whether the user's prediction was correct, both teams with
 * badges, the predicted score, and the full-time score once the match is complete. Tapping the
 * card passes the match to onViewPredictionsClick.
 */
package app.teldator.items

import android.view.View
import androidx.core.view.isInvisible
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.model.CompleteResult
import app.model.MatchEntity
import com.pl.barcelona.core.extensions.loadImageWithDefaults
import com.pl.barcelona.teldator.R
import com.pl.barcelona.teldator.databinding.ResultCardBinding
import com.xwray.groupie.Item
import promo.data.PromoEntity

data class TeldaTorPredictionPromoItem(
    val isCorrect: Boolean,
    val promo: PromoEntity,
    val match: MatchEntity,
    val userPrediction: Pair<Int, Int>,
    val onViewPredictionsClick: (MatchEntity) -> Unit
) : BindingItem() {

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as ResultCardBinding
        // apply on the root view provides the context used for the string lookups below.
        binding.root.apply {
            setOnClickListener { onViewPredictionsClick(match) }
            binding.predictionResult.text = if (isCorrect) {
                context.getString(R.string.your_prediction_correct)
            } else context.getString(R.string.your_prediction_incorrect)
            binding.homeTeamBadge.loadImageWithDefaults(match.homeTeam.badgeUrl, R.drawable.badge_placeholder)
            binding.awayTeamBadge.loadImageWithDefaults(match.awayTeam.badgeUrl, R.drawable.badge_placeholder)
            binding.homeTeamName.text = match.homeTeam.name
            binding.awayTeamName.text = match.awayTeam.name
            // The user's predicted score as first then second value, so (2, 1) becomes "2 - 1".
            binding.result.text = "${userPrediction.first} - ${userPrediction.second}"
            // Only a CompleteResult state has final scores to show. The explicit cast below relies
            // on this check.
            if (match.matchState is CompleteResult) {
                val matchResult = match.matchState as CompleteResult
                // Visibility is set in both branches so a recycled card never keeps the state from
                // a previous bind. Invisible rather than gone keeps the card's layout space
                // unchanged.
                binding.fullTimeResult.isInvisible = false
                // full_time is a format string given the home and away scores as two String
                // arguments.
                binding.fullTimeResult.text = context.getString(
                    R.string.full_time,
                    "${matchResult.homeScore}",
                    "${matchResult.awayScore}"
                )
            } else {
                binding.fullTimeResult.isInvisible = true
            }
        }

    }

    override fun getLayout(): Int = R.layout.result_card

    override fun createBinding(view: View): ViewBinding = ResultCardBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean =
        other is app.teldator.items.TeldaTorPredictionPromoItem
}
