/*
 * Gesture event carrying the direction of a fling fast enough to count as a swipe.
 */
package app.gestures

import com.torsano.ui.pager.gestures.SwipeDirection

data class PageSwipe(val direction: SwipeDirection) : GestureEvent()
