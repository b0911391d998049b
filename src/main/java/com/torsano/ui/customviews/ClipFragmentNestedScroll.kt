/*
 * A NestedScrollView for the clip screen that sizes itself and its first child to the full measure
 * specs and decides whether to take over touch streams. It refuses to intercept while
 * viewPagerInteracting is set and for touches inside the close button. Otherwise, events go to a
 * gesture detector whose onScroll records a negative vertical distance. The stream is intercepted
 * once that record meets a clipStateProvider that allows refresh. The other gesture callbacks
 * return fixed values.
 */
package com.torsano.ui.customviews

import measure.isValidMeasureSpec

import views.ChildViewIterator

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat
import androidx.core.widget.NestedScrollView

import clips.ClipStateProvider

import com.dalnoren.mcclient.FCBWorld.R

import java.util.NoSuchElementException

class ClipFragmentNestedScroll(context: Context, attributeSet: AttributeSet?) :
    NestedScrollView(context, attributeSet), GestureDetector.OnGestureListener {
    internal var clipStateProvider: ClipStateProvider? = null
    private var scrollingUp = false
    /**
     * The view itself is the listener, and init turns long press off, so the detector never
     * delivers onLongPress.
     */
    private val gestureDetector = GestureDetectorCompat(getContext(), this)
    var viewPagerInteracting = false

    init {
        gestureDetector.setIsLongpressEnabled(false)
    }

    override fun onDown(event: MotionEvent): Boolean = true

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean = false

    override fun onLongPress(event: MotionEvent) {
    }

    /**
     * An invalid spec fails check with IllegalStateException. Only the first child is measured, at
     * exactly the spec sizes; for example, an AT_MOST 1080 width becomes EXACTLY 1080. A view with
     * no children throws NoSuchElementException.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        check(isValidMeasureSpec(widthMeasureSpec))
        check(isValidMeasureSpec(heightMeasureSpec))
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec),
        )

        val children = ChildViewIterator(this, 2)
        if (!children.hasNext()) {
            throw NoSuchElementException("Sequence is empty.")
        }
        (children.next() as View)
            .measure(
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.EXACTLY,
                ),
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec),
                    MeasureSpec.EXACTLY,
                ),
            )
    }

    override fun onScroll(
        event1: MotionEvent?,
        event2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        if (distanceY < 0) scrollingUp = true
        return true
    }

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (viewPagerInteracting) return false
        try {
            val view: View = findViewById(R.id.storyteller_clipFragment_closeBtn)
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            val touchX = ev.rawX
            val touchY = ev.rawY

            val left = location[0]
            val top = location[1]
            val right = left + view.width
            val bottom = top + view.height

            // Both sides use screen coordinates with inclusive edges: for a button at (900, 100)
            // sized 80 by 80, a touch at (980, 150) counts as inside and is not intercepted.
            if (touchX in left.toFloat()..right.toFloat() && touchY in top.toFloat()..bottom.toFloat()) {
                return false
            } else {
                // The parent's result is not used; the decision comes from the code below.
                super.onInterceptTouchEvent(ev)
            }
        } catch (e: IllegalArgumentException) {
            // Ignored; interception continues with the gesture detector below.
        }

        val canBeRefreshed =
            clipStateProvider?.canBeRefreshed()
                ?: false

        if (ev.pointerCount > 0 && ev.actionIndex == -1) return true
        gestureDetector.onTouchEvent(ev)
        // scrollingUp is cleared only here, so a record set while refresh is not allowed stays
        // until a later event finds canBeRefreshed true. With no provider, canBeRefreshed is
        // always false.
        if (scrollingUp && canBeRefreshed) {
            scrollingUp = false
            return true
        }
        return false
    }
}
