/*
 * Runs RecyclerView item add and remove animations on top of ItemAnimatorBase. prepareAddAnimation
 * shifts a new item one root-view width to the right. runAddAnimation then animates it back to
 * translationX 0 with an overshoot, and runRemoveAnimation moves it left by the root width. Each
 * run attaches a listener that clears the holder from the animator's pending list and reports
 * completion.
 */
package animation

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import itemanimator.ItemAnimatorBase
import kotlin.math.abs

// Slides added items in from the right with an overshoot and removed items out to the left.
class SlideItemAnimator : ItemAnimatorBase() {

    /**
     * Higher tension makes the item swing further past its resting place before settling.
     */
    private val overshootTension = 2.0f


    override fun runAddAnimation(holder: RecyclerView.ViewHolder) {
        val animation = ViewCompat.a(holder.itemView)
        // Each step only applies while the animated view is still referenced.
        val viewRef = animation.a
        (viewRef.get() as View?)?.animate()?.translationX(0.0f)
        animation.c(addAnimDuration)
        val interpolator = OvershootInterpolator(overshootTension)
        (viewRef.get() as View?)?.animate()?.setInterpolator(interpolator)
        animation.setListener(AddAnimatorListener(this, holder))
        // Staggers items by position. For position 3 and a 300 ms duration, 3 * 300 / 4 gives a
        // 225 ms delay. abs keeps NO_POSITION (-1) from giving a negative delay.
        val delay = abs(holder.adapterPosition * addAnimDuration / 4).toLong()
        (viewRef.get() as View?)?.animate()?.setStartDelay(delay)
        (viewRef.get() as View?)?.animate()?.start()

    }

    override fun runRemoveAnimation(holder: RecyclerView.ViewHolder) {
        val animation = ViewCompat.a(holder.itemView)
        val viewRef = animation.a
        (viewRef.get() as View?)?.animate()?.translationX(-holder.itemView.rootView.width.toFloat())
        animation.c(removeAnimDuration)
        animation.setListener(RemoveAnimatorListener(this, holder))
        // Uses the old position, since a removed item may no longer have a current adapter
        // position.
        val delay = abs(holder.oldPosition * removeAnimDuration / 4).toLong()
        (viewRef.get() as View?)?.animate()?.setStartDelay(delay)
        (viewRef.get() as View?)?.animate()?.start()

    }

    override fun prepareAddAnimation(holder: RecyclerView.ViewHolder) {
        // The add animation starts from this offset and animates toward 0, so without it the item
        // would not slide.
        holder.itemView.translationX = holder.itemView.rootView.width.toFloat()

    }

}
