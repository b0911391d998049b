/*
 * Listens to one item's add animation. Callbacks a and b each reset the view's state, and b also
 * reports the holder finished to the SlideItemAnimator and drops it from its pending adds.
 */
package animation

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

class AddAnimatorListener(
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
        animator.addAnimations.remove(holder)
        // This check runs after this holder is removed, so the last add to end is the one that
        // reports all finished.
        if (!animator.hasRunningAnimations()) {
            animator.dispatchAllFinished()
        }
    }
}
