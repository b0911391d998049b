/*
 * Turns a deep-link destination into a screen change. Tab destinations open the all-matches
 * fragment after setting the activity's page. Match centre and player destinations build fragments
 * with argument bundles and go through Navigator. Video, news and onboarding destinations open
 * through ActivityNavigator. Premium and unknown links have Adobe visitor info appended, with the
 * result handed to a ConfigUpdateCallback.
 */
package com.pl.barcelona.core

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.adobe.ConfigUpdateCallback
import app.adobe.NavigatorHolder
import app.deeplink.HomeTab
import app.deeplink.MatchCentre
import app.deeplink.NewsDetails
import app.deeplink.NewsTab
import app.deeplink.PlayerStatus
import app.deeplink.ScoresTab
import app.deeplink.StatsTab
import app.deeplink.SubscribePremiumLink
import app.deeplink.UnknownLink
import app.deeplink.VideoCollection
import app.deeplink.VideoDetails
import app.deeplink.VideosTab
import app.tornerix.AnswerSlot
import app.navigation.ActivityNavigator
import com.adobe.marketing.mobile.Identity
import com.pl.barcelona.MainActivity
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.matchcentre.MatchCentreFragment
import com.pl.barcelona.matches.all.AllMatchesFragment
import com.pl.barcelona.teams.players.PlayersFragment

class ActionHandler(
    val context: MainActivity,
    val activityNavigator: ActivityNavigator,
    val urlHandler: NavigatorHolder,
    val navigator: Navigator
) {

    /**
     * Every listed branch returns true, even when transaction is null. In that case Navigator's
     * `transaction?.commit` does nothing, yet the link still counts as handled.
     */
    fun navigate(destination: AnswerSlot, transaction: FragmentManager?): Boolean {

        when (destination) {
            is HomeTab -> {
                // Home, Stats and Videos create the same fragment type and differ only in page
                // index: Home is 0, Stats is 1 and Videos is 2.
                navigator.replaceFragment(allMatches(0), transaction)
                return true
            }
            is VideosTab -> {
                navigator.replaceFragment(allMatches(2), transaction)
                return true
            }
            is StatsTab -> {
                navigator.replaceFragment(allMatches(1), transaction)
                return true
            }
            is VideoCollection -> {
                activityNavigator.openVideoPlaylist(destination.playlistId)
                return true
            }
            is MatchCentre -> {
                // The match id goes in as an Int under KEY_MATCH_ID. Both action keys are written
                // explicitly as null rather than left absent.
                val fragment = MatchCentreFragment()
                fragment.arguments = Bundle().apply {
                    putInt("KEY_MATCH_ID", destination.matchId.toInt())
                    putString("KEY_ACTION_ID", null)
                    putString("KEY_ACTION_VALUE_ID", null)
                }
                // The match centre is added on top of the current fragment instead of replacing
                // it, so the screen beneath stays in the container until back is pressed.
                navigator.addFragment(
                    fragment,
                    transaction,
                    Navigator.ANIMATION.LATERAL
                )
                return true
            }
            is VideoDetails -> {
                activityNavigator.openVideoPlayer(destination.videoId, null)
                return true
            }
            is NewsDetails -> {
                activityNavigator.openNews(destination.articleId, false)
                return true
            }
            is PlayerStatus -> {
                // Player links always use first-team selection, single-bio mode and index 0. The
                // player is picked by KEY_SELECTED_PLAYER_ID instead.
                val teamSelectionType = TeamSelectionType.FIRST_TEAM
                val fragment = PlayersFragment()
                fragment.arguments = Bundle().apply {
                    putInt("KEY_SELECTED_PLAYER", 0)
                    putString("KEY_TEAM_TYPE", teamSelectionType.name)
                    putBoolean("KEY_SINGLE_BIO", true)
                    putLong("KEY_SELECTED_PLAYER_ID", destination.playerId)
                    putBoolean("KEY_IS_FOOTBALL_PLAYER", destination.isFootballPlayer)
                }
                navigator.replaceFragment(
                    fragment,
                    transaction
                )
                return true
            }
            // ScoresTab and NewsTab both open the sign-in at its first page (-1).
            is ScoresTab -> {
                activityNavigator.startOnboarding(-1)
                return true
            }
            is NewsTab -> {
                activityNavigator.startOnboarding(-1)
                return true
            }
            is SubscribePremiumLink -> {
                // Inside `with`, `this` is the URL. It is passed both as the URL to decorate and
                // into the ConfigUpdateCallback. SubscribePremiumLink and UnknownLink are handled
                // identically.
                with(destination.url) {
                    Identity.appendVisitorInfoForURL(
                        this,
                        ConfigUpdateCallback(context, true, this, urlHandler, true)
                    )
                }
                return true
            }
            is UnknownLink -> {
                with(destination.url) {
                    Identity.appendVisitorInfoForURL(
                        this,
                        ConfigUpdateCallback(context, true, this, urlHandler, true)
                    )
                }
                return true
            }
        }

        // Reached only for an AnswerSlot type that none of the branches above names.
        return false
    }

    /** The all-matches screen on the given page: it opens on the page the activity holds. */
    private fun allMatches(page: Int): AllMatchesFragment {
        // The page is written to a shared field on the activity, not to a fragment argument, so
        // each call overwrites the previous value.
        context.matchesPagePosition = page
        return AllMatchesFragment()
    }
}
