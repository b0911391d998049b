/*
 * Extends GestureDetector so lifting a finger ends a long press: the listener's flags and its
 * controller's pressed state are reset and an end drag state is emitted before any base handling.
 */
package app.di2

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import app.gestures.GestureListener
import app.gestures.PageDragState

class GestureTouchDetector(context: Context, val listener: GestureListener) :
    GestureDetector(context, listener) {
    val enabled: Boolean = true

    init {
        setIsLongpressEnabled(true)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!enabled) {
            return true
        }
        if (ev.action == MotionEvent.ACTION_UP) {
            // Lifting the finger ends a running long press
            if (listener.longPressed) {
                val controller = listener.controller
                controller.pressed = false
                listener.longPressed = false
                controller.events.tryEmit(PageDragState.end)
                // Returning without calling super keeps the base detector from processing this
                // lift as part of another gesture.
                return true
            }
            listener.controller.setIntercepting(false)
        }
        return super.onTouchEvent(ev)
    }
}
