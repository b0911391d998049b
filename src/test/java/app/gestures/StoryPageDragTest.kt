package app.gestures

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.logging2.Logger2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A story page's drags: a downward drag on the page is the page's own, so the views around it stop taking the touches. */
@RunWith(RobolectricTestRunner::class)
class StoryPageDragTest {

    @Test
    fun aDownwardDragKeepsThePagesParentFromInterceptingTheTouches() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val page = View(parent.context).also(parent::addView)
        val detector = PageDragDetector(page, object : Logger2() {})
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0)
        detector.touchCallback.onScroll(down, MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100f, 160f, 0), 0f, -60f)
        assertTrue(shadowOf(parent).disallowInterceptTouchEvent)
    }
}
