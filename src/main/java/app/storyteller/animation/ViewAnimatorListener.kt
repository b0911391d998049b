/*
 * Listens to an Animator and acts according to kind. Kind 0 tears down an overlay when the
 * animation ends or is cancelled. Kind 1 runs a one-shot callback when the animation ends.
 */
package app.storyteller.animation

import android.animation.Animator
import com.torsano.ui.pager.z1_2

// kind 0 detaches the overlay view when the animation stops; kind 1 runs the callback once it ends.
class ViewAnimatorListener(private val target: Any, private val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) {
            val view = target as OverlayHost
            // removeView needs the old reference, so the field is cleared only after the view is
            // removed.
            view.container.removeView(view.overlayView)
            view.overlayView = null
            view.container.postInvalidate()
            // Pending targets are appended to targets, and pendingTargets keeps its own entries.
            view.targets.addAll(view.pendingTargets)
            return
        }
        if (kind == 1) {
            (target as Function0<*>).invoke()
            // Removing the listener after the callback keeps it from running again if the same
            // animator is started later.
            animation.removeListener(this)
            return
        }
        (target as z1_2).javaClass
    }

    /**
     * Kind 1 does nothing here, but the framework's animators call onAnimationEnd after a cancel,
     * so its callback still runs there.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (kind == 0) {
            val view = target as OverlayHost
            view.container.removeView(view.overlayView)
            view.overlayView = null
            view.container.postInvalidate()
            view.targets.addAll(view.pendingTargets)
            return
        }
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
