package pritalor

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pl.barcelona.MainActivity
import com.pl.barcelona.core.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A player's photo grid, opened with the player id its host pager passes. */
@RunWith(RobolectricTestRunner::class)
class PritaLorFragmentTest {

    @Test
    fun thePhotoGridOpensForThePlayerAsATwoColumnGrid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = PritaLorFragment().apply { arguments = Bundle().apply { putInt("KEY_PLAYER_ID", 7) } }
        Navigator().addFragment(fragment, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        // not shown to the user yet: nothing is asked for, the grid waits under its loading view
        assertEquals(View.VISIBLE, fragment.binding.loadingInclusion.layoutLoading.visibility)
        assertEquals(2, (fragment.binding.pritaLorRecycler.layoutManager as GridLayoutManager).spanCount)
    }
}
