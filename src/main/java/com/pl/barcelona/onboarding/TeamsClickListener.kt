/*
 * Handles the team-selection screen's controls by action code. Code 0 tracks continue and moves
 * forward. Code 1 tracks skip, empties the favourite teams, starts a notification sync and moves
 * forward. Any other code goes back.
 */
package com.pl.barcelona.onboarding

import android.view.View
import com.pl.barcelona.analytics.trackWithDefaults

class TeamsClickListener(val fragment: TeamSelectionFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> { //continue
                fragment.appAnalytics.trackWithDefaults("choose-teams", "main-app-teams",
                        "continue", "button")
                fragment.listener?.goToNext()
            }
            1 -> { //skip
                fragment.appAnalytics.trackWithDefaults("choose-teams", "main-app-teams",
                        "skip", "button")
                val teamSelectionPresenter = fragment.teamSelectionPresenter
                // clear the favourite teams and sync the notification settings
                teamSelectionPresenter.teamPreferences.setFavouriteTeams(emptyList())
                // The sync is subscribed here and its disposable kept by the presenter. goToNext
                // is called right after subscribing, not when the sync completes.
                val sync = teamSelectionPresenter.notifications.syncNotifications()
                teamSelectionPresenter.disposable.add(sync.subscribe())
                fragment.listener?.goToNext()
            }
            else -> { //up navigation
                fragment.listener?.goBack()
            }
        }
    }
}
