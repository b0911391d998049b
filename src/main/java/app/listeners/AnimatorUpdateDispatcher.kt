package app.listeners

import android.animation.ValueAnimator
import android.view.Window
import app.overlay.OverlayFader
import app.playercontrols.PlayerTimeBar
import app.quiz.binding.ResultViewBinding
import app.seekbar.SeekTimeBar
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.pl.barcelona.core.views.MatchChallengeView
import com.pl.barcelona.teldator.databinding.PredictionProgressBinding

class AnimatorUpdateDispatcher(
  val target: Any,
  val action: Int
) : ValueAnimator.AnimatorUpdateListener {
  /**
   * Each branch casts animatedValue to the type its animator produces: Float for alpha, scale and
   * progress, Int for progress bars and colors. A mismatched animator throws ClassCastException.
   */
  override fun onAnimationUpdate(animator: ValueAnimator) {
    when (action) {
      0 -> {
        val toggle = (target as NativeSsoActions)
        toggle.targetView.setAlpha(animator.animatedValue as Float)
      }
      1 -> {
        val binding: PredictionProgressBinding = target as PredictionProgressBinding
        binding.progress.progress = animator.animatedValue as Int
      }
      2 -> {
        val timeBar = (target as PlayerTimeBar)
        timeBar.animatedScale = animator.animatedValue as Float
        // Only dirtyBounds is redrawn, not the whole view.
        timeBar.invalidate(timeBar.dirtyBounds)
      }
      3 -> {
        val binding: ResultViewBinding = target as ResultViewBinding
        binding.progressBar.progress = animator.animatedValue as Int
      }
      4 -> {
        val view = target as MatchChallengeView
        view.animationProgress = animator.animatedValue as Float
        view.invalidate()
      }
      5 -> {
        val timeBar = (target as SeekTimeBar)
        timeBar.animatedScale = animator.animatedValue as Float
        timeBar.invalidate(timeBar.dirtyBounds)
      }
      6 -> {
        val fader = (target as OverlayFader)
        // A value of 0.5 gives 127, since toInt truncates 127.5. The unscaled float is kept in
        // overlayAlpha.
        fader.overlay.setAlpha(((animator.animatedValue as Float) * 255).toInt())
        fader.overlayAlpha = animator.animatedValue as Float
      }
      7 -> {
        val bar = (target as DefaultTimeBar)
        bar.I = animator.animatedValue as Float
        bar.invalidate(bar.d)
      }
      else -> {
        val window = (target as Window)
        val color = animator.animatedValue as Int
        // Both system bars get the same color on every frame.
        window.statusBarColor = color
        window.navigationBarColor = color
      }
    }
  }
}
