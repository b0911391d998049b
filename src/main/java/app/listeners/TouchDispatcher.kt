/*
 * Handles touches for three targets chosen by action. The first is a toggle that tracks repeated
 * taps; the other two are story fragments that pass touches to their parent StoryFragment while
 * playback is stopped.
 */
package app.listeners

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.pager.StoryFragment
import app.pager.flow.NativeAdFragment
import app.pager.flow.StoryPageFragment
import app.pager.flow.StoryPlaybackViewModel

class TouchDispatcher(val target: Any, val action: Int) :
    View.OnTouchListener {

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    when (action) {
      0 -> {
        val toggle = target as NativeSsoActions
        if (event.action == MotionEvent.ACTION_UP) {
          // Example: a last touch at 1000 ms and this ACTION_UP at 1250 gives 250, so
          // recentlyToggled keeps its value when toggle() runs. The flag is then set and the time
          // recorded. Returning false leaves the event unconsumed.
          val timeSinceLastClick = SystemClock.uptimeMillis() - toggle.lastTouchTime
          // A touch more than 300 ms after the previous one resets the flag before toggling
          val isDoubleClick = timeSinceLastClick in 0..300
          if (!isDoubleClick) {
            toggle.recentlyToggled = false
          }
          toggle.toggle()
          toggle.recentlyToggled = true
          toggle.lastTouchTime = SystemClock.uptimeMillis()
        }
        return false
      }
      1 -> {
        val fragment = target as NativeAdFragment
        val isPlaying =
            (fragment.pageViewModel.value as StoryPlaybackViewModel).playbackState.playing.value
        // While playing, the touch is not consumed. Otherwise it is consumed even when the parent
        // is not a StoryFragment, and exceptions from forwarding are only printed.
        if (isPlaying) return false
        try {
          (fragment.parentFragment as? StoryFragment)?.onTouch(fragment.view, event)
        } catch (error: Exception) {
          error.printStackTrace()
        }
        return true
      }
      else -> {
        // Every action other than 0 or 1 lands here and follows the same flow as action 1.
        val fragment = target as StoryPageFragment
        val isPlaying =
            (fragment.pageViewModel.value as StoryPlaybackViewModel).playbackState.playing.value
        if (isPlaying) return false
        try {
          (fragment.parentFragment as? StoryFragment)?.onTouch(fragment.view, event)
        } catch (error: Exception) {
          error.printStackTrace()
        }
        return true
      }
    }
  }
}
