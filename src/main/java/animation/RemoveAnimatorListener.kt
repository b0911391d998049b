/*
 * Listens to one item's remove animation. Callbacks a and b each reset the view's state, and b
 * also reports the holder finished and drops it from the animator's pending removes.
 */
package animation

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

class RemoveAnimatorListener(
    private val animator: SlideItemAnimator,
    private val holder: RecyclerView.ViewHolder,
) : ViewPropertyAnimatorListener {

    override fun a(view: View) {
        viewutils.resetViewState(view)
    }

    override fun c(view: View) {

    }

    override fun b(view: View) {
        viewutils.resetViewState(view)
        animator.dispatchFinished(holder)
        animator.removeAnimations.remove(holder)
        // This check runs after the removal, so only the last animation to end reports all
        // finished.
        if (!animator.hasRunningAnimations()) animator.dispatchAllFinished()
    }
}
