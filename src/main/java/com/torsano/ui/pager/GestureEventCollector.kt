/*
 * Turns pager drag gestures into visual feedback and, at drag end, either closes the story or
 * springs the pager back. Vertical drags store their distance in the view model's volume. When the
 * distance is positive, they also move, shrink and fade the pager container, saving lastDragOffset
 * and dragProgress on the activity. A drag end reads that saved dragProgress, so its outcome
 * depends on the drags before it.
 */
package com.torsano.ui.pager

import android.graphics.Color
import animation.CallbackAnimatorListener
import com.torsano.domain.entities.ClosedReason
import app.gestures.PageDragEnd
import app.gestures.PageDragVertical
import app.gestures.PageEvent
import app.pager.StoryViewModel
import kotlin.math.abs

class GestureEventCollector(private val activity: StoryPagerActivity) {
    suspend fun emit(event: PageEvent) {
        val storyViewModelLiveData = activity.storyViewModelLiveData
        if (event is PageDragVertical) {
            val storyViewModel = storyViewModelLiveData.value as StoryViewModel
            val volume = storyViewModel.volume
            // The loop retries compareAndSet until it wins; the new value ignores the snapshot, so
            // this is an atomic overwrite with the distance.
            while (true) {
                val snapshot = volume.value
                if (volume.compareAndSet(snapshot, event.distance)) break
            }
            val distance = event.distance
            activity.logger.info("${activity::class.java.simpleName}: onGestureEvent $event, distance = $distance", "Storyteller")
            if (distance > 0.0f) {
                val maxAlpha = 0.95f
                val minAlpha = 0.4f
                val factor = abs(distance)
                val pager = activity.binding.storytellerStoryPager
                // With distance 200 and pager height 1000, alpha is 0.8 and fade is 0.64, while
                // the scale below is held at no less than 0.95.
                val alpha = 1.0f - (factor / pager.height.toFloat())
                val clampedAlpha = if (alpha < maxAlpha) maxAlpha else alpha
                val fade = alpha * alpha
                // The offset is saved only while fade exceeds 0.4; once alpha falls to about 0.63
                // the container stays at the last saved offset. In the example, 0.64 × 200 gives
                // 128.
                if (fade > minAlpha) {
                    activity.lastDragOffset = fade * distance
                }
                val translation = if (fade > minAlpha) fade * distance else activity.lastDragOffset
                val container = activity.binding.storytellerStoryPagerContainer
                val offset = activity.binding.storytellerRoot.y + translation + activity.binding.storytellerRoot.paddingTop
                container.y = offset
                container.pivotY = 0.0f
                container.pivotY = 0.0f
                container.scaleX = clampedAlpha
                container.scaleY = clampedAlpha
                activity.binding.storytellerRoot.setBackgroundColor(Color.BLACK)
                val bg = activity.binding.storytellerRoot.background
                // The background alpha follows alpha, so 0.8 gives 204 of 255.
                bg.alpha = (255 * alpha).toInt()
                activity.dragProgress = alpha
                activity.focusManager?.clearFocus()
            }
            return
        }
        if (event is PageDragEnd) {
            activity.logger.info("${activity::class.java.simpleName}: onGestureEvent $event", "Storyteller")
            activity.lastDragOffset = 0.0f
            // A longer drag gives a smaller dragProgress; a value of zero falls to the reset
            // branch.
            if (activity.dragProgress > 0.0f && activity.dragProgress < activity.closeThreshold) {
                val storyViewModel = storyViewModelLiveData.value as StoryViewModel
                storyViewModel.finishWithReason(ClosedReason.GESTURE)
            } else {
                val endAction = DragResetCallback
                activity.binding.storytellerRoot.setBackgroundColor(Color.BLACK)
                val bg = activity.binding.storytellerRoot.background
                bg.alpha = 255
                activity.binding.storytellerStoryPagerContainer.animate()
                    .y(activity.binding.storytellerRoot.y + activity.binding.storytellerRoot.paddingTop)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setListener(CallbackAnimatorListener(endAction, 2))
                    .setDuration(100L)
            }
        }
    }
}
