/*
 * Lets mostly horizontal drags pass through to children and publishes them as motion events, and
 * on each layout pass publishes how far the refresh indicator has been pulled. Touch state
 * persists across onInterceptTouchEvent calls from one ACTION_DOWN to the next. Layout progress
 * goes either straight into dragState or, at zero, to a coroutine job, which the next layout or
 * detaching from the window cancels.
 */
package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gestures.MotionEventWrapper
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StorytellerPtr(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
  /**
   * Internal so other code in the module can write it; as a StateFlow, setting an equal value
   * emits nothing.
   */
  internal val dragProgressFlow = MutableStateFlow(0.0f)
  val dragState = dragProgressFlow.asStateFlow()

  private val motionEventFlow = MutableStateFlow<MotionEventWrapper?>(null)
  val motionEvent = motionEventFlow.asStateFlow()

  private var job: Job? = null

  private val scope = CoroutineScope(Dispatchers.Default)

  private var startX = 0f
  private var startY = 0f

  private var isDragging = false

  /**
   * Read from the system configuration on every access.
   */
  private val touchSlop: Float
    get() = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    job?.cancel()
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    // A mostly horizontal drag beyond the touch slop is not intercepted;
    // it is published through motionEvent instead.

    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        startX = event.x
        startY = event.y
        // Only a new ACTION_DOWN clears the flag, so once a horizontal drag is seen, every later
        // event of that gesture is published and left to the children.
        isDragging = false
      }
      MotionEvent.ACTION_MOVE -> {
        val deltaX = abs(event.x - startX)
        val deltaY = abs(event.y - startY)
        // Example: with a slop of 16, moving 30 px sideways and 10 px down starts a drag, but 30
        // sideways and 40 down does not.
        if (deltaX > deltaY && deltaX > touchSlop) {
          isDragging = true
        }
      }
    }

    return if (isDragging) {
      motionEventFlow.value = MotionEventWrapper(event)
      false
    } else {
      super.onInterceptTouchEvent(event)
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)

    // Progress of the pull, from the bottom of the first ImageView child relative to the end offset

    val maxOffset = progressViewEndOffset.toFloat()
    var img: View? = null
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child is ImageView) {
        img = child
        break
      }
    }
    val bottom = img?.let { it.top + it.height }?.toFloat() ?: 0f
    // Example: an ImageView with top 40 and height 40 has bottom 80, and an end offset of 160
    // gives 0.5; with no ImageView child the value is 0.
    val value = (bottom / maxOffset).coerceIn(0f, 1f)

    if (value == 0f) {
      // At zero the value is handed to a coroutine
      job?.cancel()
      // Cancelling first keeps at most one task running; the task gets this view and the value.
      job = scope.launch(block = AnimateProgressTask(this, value))
    } else {
      // Just provide drag state
      job?.cancel()
      dragProgressFlow.value = value
    }
  }

  companion object
}
