/*
 * Lets a downward drag take a touch stream away from the children. Each intercept check feeds the
 * event to a gesture detector, and onScroll sets closeRequested when the finger moves down. The
 * next onInterceptTouchEvent then returns true once and clears the flag, so later events go to
 * this layout's own onTouchEvent. Long press is off, and onDown returns true so the detector keeps
 * tracking the gesture.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat

class CloseInterceptingFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), GestureDetector.OnGestureListener {

    private var closeRequested = false

    private val gestureDetector = GestureDetectorCompat(context, this).apply {
        setIsLongpressEnabled(false)
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
        false

    /**
     * distanceY is the previous y minus the current y, so a move from 100 to 110 gives -10 and
     * counts as downward.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // A downward drag marks the touch stream for interception
        if (distanceY < 0) {
            closeRequested = true
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return if (closeRequested) {
            closeRequested = false
            true
        } else {
            false
        }
    }
}
