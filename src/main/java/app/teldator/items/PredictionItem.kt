/*
 * Shows one prediction option as a labelled progress bar. bindView parses the option's percentage
 * text, sets the score, percentage label, "your prediction" marker and bar drawable, then animates
 * the bar from 0 to the parsed value over one second.
 */
package app.teldator.items

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.listeners.AnimatorUpdateDispatcher
import com.pl.barcelona.core.extensions.setVisibleIf
import com.pl.barcelona.domain.teldator.PredictionsEntity
import com.pl.barcelona.teldator.R
import com.pl.barcelona.teldator.databinding.PredictionProgressBinding
import math.roundToPercent

data class PredictionItem(val predictionsEntity: PredictionsEntity) : BindingItem() {

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as PredictionProgressBinding
        val startValue = 0
        val endValue: Int =
            predictionsEntity.percentage.removeSuffix("%")
                .toDouble().roundToPercent()
        val animatorProgress = ValueAnimator.ofInt(startValue, endValue)
        animatorProgress.duration = 1000
        animatorProgress.interpolator = AccelerateInterpolator()
        // Animation updates go to AnimatorUpdateDispatcher with the binding and the code 1.
        animatorProgress.addUpdateListener(
            AnimatorUpdateDispatcher(
                binding,
                1
            )
        )
        binding.yourPrediction.setVisibleIf(predictionsEntity.isYourPrediction)
        binding.score.text = predictionsEntity.score
        // A max of 100 makes the animated end value read as a percentage of the bar.
        binding.progress.max = 100
        binding.percentage.text = predictionsEntity.percentage
        // The user's own prediction gets a separate progress drawable, so it stands out from the
        // other options.
        if (predictionsEntity.isYourPrediction) {
            binding.progress.progressDrawable =
                ContextCompat.getDrawable(binding.root.context, R.drawable.your_prediction_progress)
        } else {
            binding.progress.progressDrawable =
                ContextCompat.getDrawable(binding.root.context, R.drawable.progressbar)
        }
        // The animation starts last, after the max and drawable are set, so the first frames are
        // already drawn in the final style.
        animatorProgress.start()
    }


    /**
     * The id is the hash of predictionsEntity.id widened to Long, so two different ids with equal
     * hashes produce the same item id.
     */
    override fun getId(): Long = predictionsEntity.id.hashCode().toLong()

    override fun getLayout(): Int = R.layout.prediction_progress

    override fun createBinding(view: View): ViewBinding = PredictionProgressBinding.bind(view)

}
