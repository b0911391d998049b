/*
 * Draws a yellow text overlay of story pager state: the loading flag, the active story ids and the
 * positions seen by the view model and by the ViewPager2. It redraws whenever any of three flows
 * emits or a page is selected. The flow collectors run in the given coroutine scope, so they stop
 * when that scope is cancelled.
 */
package app.debugoverlay

import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import app.pager.StoryViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoryDebugOverlay(viewModel: StoryViewModel, viewPager: ViewPager2, lifecycleOwner: LifecycleCoroutineScope) :
    ConsoleDrawable() {

    val storyData = viewModel.storyData
    val viewModel = viewModel
    val viewPager = viewPager
    override val paddingRatio: Float = 0.2f
    override val originRatio: Float = 0.3f

    init {

        textPaint.color = Color.YELLOW
        textColor = Color.YELLOW

        storyData.activeStory.onEach { invalidate() }.launchIn(lifecycleOwner)
        storyData.activeStoryFlow.onEach { invalidate() }.launchIn(lifecycleOwner)
        viewModel.isLoading.onEach { invalidate() }.launchIn(lifecycleOwner)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                invalidate()
            }
        })
    }

    override fun draw(
        canvas: Canvas,
    ) {
        // Resetting the baseline each time makes every draw start at the first line position.
        baselineY = textSize

        drawLine(canvas, "Transition  ${viewModel.isLoading.value} ")
        // The ids are cut to 10 and 13 characters; with no active story the text shows "null".
        drawLine(
            canvas,
            "Current ids ${storyData.activeStory.value?.id?.let {
                it.take(10)
            }}/${storyData.activeStoryFlow.value?.id?.let { it.take(13) }}"
        )
        // The first index is 1-based from the pager list. A story missing from the list gives
        // indexOf −1, so it shows 0.
        drawLine(
            canvas,
            "Current idx ${
                storyData.activeStory.value?.let {
                    storyData.pagerStories.value.indexOf(
                        it
                    ).plus(1)
                }
            }/${storyData.activeStoryFlow.value?.let { storyData.getPageIndex(it) }}"
        )

        drawLine(canvas, "Current pager idx ${viewPager.currentItem}")
        // Shows "null" while the pager has no adapter.
        drawLine(canvas, "Current pager count ${viewPager.adapter?.itemCount}")
    }
}
