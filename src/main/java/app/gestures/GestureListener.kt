package app.gestures

import android.content.Context
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import app.device.isLargeScreen
import app.logging2.Logger2
import com.torsano.ui.pager.gestures.SwipeDirection
import kotlin.math.abs

class GestureListener(val controller: PageDragDetector) : GestureDetector.OnGestureListener {

    var lastTapTimeMs: Long = 0
    var longPressed = false

    /**
     * Returning true is needed for GestureDetector to deliver the later scroll and fling
     * callbacks. Each new gesture starts without interception.
     */
    override fun onDown(event: MotionEvent): Boolean {
        controller.intercepting = false
        return true
    }

    override fun onFling(
        event: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        controller.listener.info("onFling vX =$velocityX  vY =$velocityY [px/s]", MODULE)

        val swipe = classifyAndLogFling(
            velocityX = velocityX,
            velocityY = velocityY,
            pixelsPerCm = controller.pixelsPerCm,
            logger = controller.listener
        )
        // True only when the fling counted as a swipe and was sent.
        return swipe?.also {
            controller.listener.info("onFling gesture event $it", MODULE)
            controller.events.tryEmit(it)
        } != null
    }

    override fun onLongPress(event: MotionEvent) {
        longPressed = true

        controller.pressed = true

        controller.events.tryEmit(PageDragState.start)
    }

    override fun onScroll(
        event: MotionEvent?,
        event2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        var handled = false
        // With no start event nothing is handled and false is returned.
        event?.let {
            val dx = event2.rawX - event.rawX
            val dy = event2.rawY - event.rawY
            // Vertical needs more travel on y than on x and over 2 px, e.g. dx=1, dy=3 counts,
            // dy=2 does not.
            val vertical = abs(dy) > abs(dx) && abs(dy) > 2
            handled = dy > 0
            val delta = dy.toDouble() / controller.pixelsPerCm
            // Interception only starts on a downward drag. Once set it lasts until the next
            // onDown, so later upward moves are still forwarded.
            if (vertical && handled) {
                controller.setIntercepting(true)
            }
            if (controller.intercepting) {
                controller.events.tryEmit(PageDragVertical(dy))
            }
            handled = controller.intercepting
            controller.listener.info(
                "onScroll handled $handled vertical=$vertical delta[cm] = $delta",
                MODULE
            )
        }
        return handled
    }

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        val currentTime = System.currentTimeMillis()
        // Taps within 100 ms of the last accepted tap are dropped. The timestamp only moves when a
        // tap is accepted.
        val timeDiff = currentTime - lastTapTimeMs

        val xPositionRatio = event.rawX
        val xRawPosition = xPositionRatio

        // декларация ширины вьюхи
        val contentWidthPixel: Float = controller.view.width.toFloat()

        // доля ширины, отведённая под зону нажатия
        val context: Context = controller.context
        val areaRatio: Float = if (!isLargeScreen(context)) {
            val value = TypedValue()
            context.resources.getValue(2131166584, value, true)
            value.float
        } else {
            // Tap zone is 20% of the view plus its side margin, as a share of the view: screen
            // 2000 px, view 1000 px gives margin 500 and (200 + 500) / 1000 = 0.7.
            val widthPixels = context.resources.displayMetrics.widthPixels
            val view = controller.view
            val sideMargin = (widthPixels - view.measuredWidth) * 0.5f
            (view.measuredWidth * 0.2f + sideMargin) / contentWidthPixel
        }

        // декларация размера зоны нажатия на кнопку "переключиться на предыдущий" или перейти
        // "перейти на следующий"
        val sensitivity = contentWidthPixel * areaRatio

        // убирание двойных тапов
        if (timeDiff > STORY_SWITCH_TIME) {
            lastTapTimeMs = currentTime
            // True when the raw screen x is at or left of the zone edge, e.g. view 1000 px, ratio
            // 0.35, tap at x=350 gives true.
            controller.events.tryEmit(
                PageTapped(xRawPosition <= sensitivity)
            )
        }
        // Dropped taps are still reported as consumed.
        return true
    }

    /**
     * Map raw fling velocities (pixels/sec) to a high-level [PageSwipe] using the dominant-axis
     * rule, then log the velocities converted to centimeters per second and whether the one
     * along the dominant axis reached [GESTURE_MIN_VELOCITY_CM]. Returns `null` when the gesture
     * is too slow to count as a swipe.
     *
     * Direction:
     *  - vertical:   `velocityY >= 0` -> [SwipeDirection.BOTTOM], otherwise [SwipeDirection.UP]
     *  - horizontal: `velocityX >= 0` -> [SwipeDirection.RIGHT], otherwise [SwipeDirection.LEFT]
     */
    private fun classifyAndLogFling(
        velocityX: Float,
        velocityY: Float,
        pixelsPerCm: Double,
        logger: Logger2
    ): PageSwipe? {
        // Equal magnitudes count as horizontal.
        val vertical = abs(velocityX) < abs(velocityY)
        // convert velocity from px/s to cm/s
        val velX = velocityX.toDouble() / pixelsPerCm
        // At 160 px/cm, 480 px/s becomes 3 cm/s, which just meets the minimum.
        val velY = velocityY.toDouble() / pixelsPerCm
        // check if the gesture is fast enough
        val isFastEnough =
            if (vertical) abs(velY) >= GESTURE_MIN_VELOCITY_CM
            else abs(velX) >= GESTURE_MIN_VELOCITY_CM
        logger.info(
            "classifySwipe vertical=$vertical vel=($velX,$velY)[cm/s]  meetsVelocityMinimum=$isFastEnough",
            MODULE
        )
        // classify the gesture type
        val direction =
            if (!isFastEnough) null
            else if (vertical) {
                if (velocityY >= 0) SwipeDirection.BOTTOM else SwipeDirection.UP
            } else {
                if (velocityX >= 0) SwipeDirection.RIGHT else SwipeDirection.LEFT
            }
        return direction?.let { PageSwipe(direction) }
    }

    companion object {
        private const val MODULE = "GestureController"
        private const val GESTURE_MIN_VELOCITY_CM = 3.0
        private const val STORY_SWITCH_TIME = 100L
    }
}
