/*
 * Robolectric tests that host the welcome flow's fragments on a MainActivity and drive them by
 * clicking their buttons. The main looper is idled after each click so that fragment transactions
 * commit. The first test walks WelcomeDialogFragment's pages from welcome to teams to
 * notifications to LoginRegisterDialog, then steps back one page with navigateBack. The second
 * test adds TeamSelectionFragment on its own, toggles a team, and checks that skip empties the
 * stored favourites. It then shows LoginRegisterFragment and looks for its page.
 */
package com.pl.barcelona.onboarding

import android.os.Looper
import android.view.View
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.data.team.TeamSelectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome flow's dialogs and pages, shown over MainActivity as their hosts show them. */
@RunWith(RobolectricTestRunner::class)
class WelcomeDialogTest {

    /**
     * Clicks and shows only queue work on the main looper; the pages they swap in are found only
     * after this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theWelcomeDialogGoesOnFromWelcomeToTeamsToNotificationsToTheSignUpPageAndBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = WelcomeDialogFragment()
        dialog.show(activity.supportFragmentManager, "welcome")
        idle()
        // The pages are swapped inside the dialog's child fragment manager, so every lookup goes
        // there rather than to the activity's.
        val pages = dialog.childFragmentManager
        val welcome = pages.findFragmentById(R.id.signup_dialog_container) as WelcomeFragment
        welcome.requireView().findViewById<View>(R.id.welcome_continue_button).performClick()
        idle()
        val teams = pages.findFragmentById(R.id.signup_dialog_container) as TeamSelectionFragment
        teams.requireView().findViewById<View>(R.id.continue_button).performClick()
        idle()

        val notifications = pages.findFragmentById(R.id.signup_dialog_container) as NotificationsFragment2
        val texts = StartLauncher.visibleTexts(notifications.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Notification settings", "Save", "Not now")))
        notifications.requireView().findViewById<View>(R.id.primary_action_button).performClick()
        idle()
        assertTrue(pages.findFragmentById(R.id.signup_dialog_container) is LoginRegisterDialog)

        // The back step removes only the last page, so from the sign-up page it lands on
        // notifications, not on welcome.
        dialog.navigateBack()
        idle()
        assertTrue(pages.findFragmentById(R.id.signup_dialog_container) is NotificationsFragment2)
    }

    @Test
    fun theTeamsPageListsTheTeamsSkipClearsThemAndTheSignUpDialogShowsItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val teams = TeamSelectionFragment()
        Navigator().addFragment(teams, activity.supportFragmentManager)
        idle()
        assertTrue(StartLauncher.visibleTexts(teams.requireView()).containsAll(listOf("Choose your teams", "B team", "Basketball", "Roller hockey")))

        // Toggling the adapter's first team stores it in the presenter's preferences; the check
        // expects that team to be B_TEAM and the only one stored.
        teams.onTeamToggled(teams.teamSelectionAdapter.teams!!.first())
        assertEquals(listOf(TeamSelectionType.B_TEAM), teams.teamSelectionPresenter.teamPreferences.getFavouriteTeams())
        // Skip clears the favourites, including the one just toggled, as the empty list read after
        // idling shows.
        teams.requireView().findViewById<View>(R.id.skip_button).performClick()
        idle()
        assertEquals(emptyList<TeamSelectionType>(), teams.teamSelectionPresenter.teamPreferences.getFavouriteTeams())

        LoginRegisterFragment().show(activity.supportFragmentManager, "signup")
        idle()
        // The dialog's page sits in that dialog's own child manager under containerWelcomeDialog,
        // reached through the tag it was shown with.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("signup")!!.childFragmentManager
            .findFragmentById(R.id.containerWelcomeDialog) is LoginRegisterDialog)
    }
}
