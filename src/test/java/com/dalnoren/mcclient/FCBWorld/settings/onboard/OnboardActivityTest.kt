/*
 * Tests that OnboardActivity has five pager pages and shows the close view only on the last one. A
 * click on it marks onboarding as seen through FCBUtils and finishes with RESULT_OK.
 */
package com.dalnoren.mcclient.FCBWorld.settings.onboard

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class OnboardActivityTest {

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    @Test
    fun theLastOfTheFivePagesClosesTheWalkthroughAndMarksItSeen() {
        val activity = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.onboard_pager)!!
        assertEquals(5, pager.adapter!!.count)
        // Looks up the close view of the current page through the adapter's fragment for that
        // position.
        fun close() = (pager.adapter as OnboardViewAdapter).instantiateItem(pager, pager.currentItem)
            .let { (it as androidx.fragment.app.Fragment).requireView().findViewById<View>(R.id.onboard_close) }
        assertEquals(View.GONE, close().visibility)

        // Index 4 is the last of pages 0 to 4. Idling lets the page change be handled before the
        // visibility check.
        pager.currentItem = 4
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, close().visibility)
        // Still unseen before the click, so the flag is set by closing rather than by reaching the
        // page.
        assertFalse(FCBUtils.hasVisitedOnBoard())
        close().performClick()

        assertTrue(FCBUtils.hasVisitedOnBoard())
        assertTrue(activity.isFinishing)
        // the start takes it as done
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
