package com.pl.barcelona.teams.team

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.StartLauncher
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The team tab's players list, on MainActivity's graph: its load runs and ends in a state the screen shows. */
@RunWith(RobolectricTestRunner::class)
class TeamFragmentTest {

    @Test
    fun theTeamTabLoadsTheSquadAndOffersARetryWhenTheContentServerCannotBeReached() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_teams
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TeamFragment

        // nothing serves on the club server's port (club.server) in this test: the squad request fails
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000
        while ("RETRY" !in texts && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts = StartLauncher.visibleTexts(fragment.requireView())
        }

        assertEquals(listOf("Something went wrong. Please try again.", "RETRY"), texts)
        // the error shown is the squad request's own failure
        val model = ViewModelProvider(fragment)[PlayersListViewModel::class.java]
        assertTrue(model.screenState.value.error?.throwable is ConnectException)
    }
}
