/*
 * Forwards animated integer values to one of the three progress bars in StatsBinding, chosen by
 * the kind code given at construction.
 */
package app.teldator.items

import android.animation.ValueAnimator
import com.pl.barcelona.teldator.databinding.StatsBinding

class ProgressAnimationListener(private val binding: StatsBinding, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 0 drives the losses bar and 1 the draws bar. Any other value drives the wins bar. The
        // Int cast requires an animator built with ofInt.
        when (kind) {
            0 -> binding.losesProgress.progress =
                animation.animatedValue as Int
            1 -> binding.drawsProgress.progress =
                animation.animatedValue as Int
            else -> binding.winsProgress.progress =
                animation.animatedValue as Int
        }

    }
}
