/*
 * Routes a ValueAnimator's per-frame Int value to a target chosen by action: a progress bar in
 * either of two bindings, or a window's status and navigation bar colours.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.Window
import app.quiz.binding.ResultViewBinding
import com.pl.barcelona.teldator.databinding.PredictionProgressBinding

class AnimatorUpdateDispatcher(
  val target: Any,
  val action: Int
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    // Any action other than 1 or 3 treats target as a Window; animatedValue must be an Int in
    // every branch, or the cast throws.
    when (action) {
      1 -> {
        val binding: PredictionProgressBinding = target as PredictionProgressBinding
        binding.progress.progress = animator.animatedValue as Int
      }
      3 -> {
        val binding: ResultViewBinding = target as ResultViewBinding
        binding.progressBar.progress = animator.animatedValue as Int
      }
      else -> {
        val window = (target as Window)
        val color = animator.animatedValue as Int
        window.statusBarColor = color
        window.navigationBarColor = color
      }
    }
  }
}
