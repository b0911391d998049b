/*
 * Shows head-to-head totals as three numbers plus three progress bars. bindView writes the win,
 * draw and loss counts, turns each into a whole percentage of matchesPlayed, and animates each bar
 * from 0 to that value. ProgressAnimationListener routes each animator's values to its bar.
 */
package app.teldator.items

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.model.HeadToHeadEntity
import com.pl.barcelona.teldator.R
import com.pl.barcelona.teldator.databinding.StatsBinding

data class MatchesWonLostDrawedItem(val headToHeadEntity: HeadToHeadEntity) : BindingItem() {

    /**
     * Only configures the animator (listener, 800 ms, accelerating curve); the caller must still
     * call start().
     */
    private fun startAnimation(
        animator: ValueAnimator, listener: ValueAnimator.AnimatorUpdateListener) {
        animator.addUpdateListener(listener)
        animator.duration = 800
        animator.interpolator = AccelerateInterpolator()
    }

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as StatsBinding
        val matchesPlayed = headToHeadEntity.matchesPlayed
        val wins = headToHeadEntity.wins
        val draws = headToHeadEntity.draws
        val loses = headToHeadEntity.loses
        binding.winsValue.text = wins.toString()
        binding.drawsValue.text = draws.toString()
        binding.losesValue.text = loses.toString()

        // Each array is a from/to pair for ValueAnimator.ofInt: index 0 stays 0, and index 1
        // receives the target percentage before its animator is built.
        val losesValues = intArrayOf(0, 0)
        val drawsValues = intArrayOf(0, 0)
        val winsValues = intArrayOf(0, 0)
        // The float division is truncated by toInt, so 7 wins of 10 gives 70 and 1 of 3 gives 33.
        // With matchesPlayed 0, a count of 0 yields NaN and becomes 0, while a positive count
        // yields Infinity and becomes Int.MAX_VALUE.
        winsValues[1] = ((wins.div(matchesPlayed.toFloat())) * 100f).toInt()
        drawsValues[1] = ((draws.div(matchesPlayed.toFloat())) * 100f).toInt()

        val winsAnimator = ValueAnimator.ofInt(*winsValues)
        // The kind codes select the bar in ProgressAnimationListener: 2 for wins, 1 for draws, 0
        // for losses.
        startAnimation(winsAnimator, ProgressAnimationListener(binding, 2))
        winsAnimator.start()

        losesValues[1] = ((loses.div(matchesPlayed.toFloat())) * 100f).toInt()
        val drawsAnimator = ValueAnimator.ofInt(*drawsValues)
        startAnimation(drawsAnimator, ProgressAnimationListener(binding, 1))
        drawsAnimator.start()
        val losesAnimator = ValueAnimator.ofInt(*losesValues)
        startAnimation(losesAnimator, ProgressAnimationListener(binding, 0))
        losesAnimator.start()
    }

    override fun getLayout(): Int = R.layout.stats

    override fun createBinding(view: View): ViewBinding = StatsBinding.bind(view)

}
