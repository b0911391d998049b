/*
 * Handles clicks on the player profile, choosing what to do from the integer action code fixed at
 * construction. Code 0 and code 1 act through the owning fragment's presenter or parent layout.
 * Any other code builds the shop URL with Adobe visitor data and reports the click to two
 * analytics trackers. The fragment's lateinit presenter, URL provider, fallback navigator and
 * analytics must already be set, or these clicks throw.
 */
package com.pl.barcelona.teams.player

import app.adobe.ConfigUpdateCallback
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.adobe.marketing.mobile.Identity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pl.barcelona.teams.players.PlayersFragment

class PlayerClickListener(
    private val owner: PlayerFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Retries loading the player
            0 -> {
                owner.playerPresenter.loadPlayer()
            }
            // Changes the state of the parent's player bottom sheet
            1 -> {
                // Assumes the fragment is hosted inside PlayersFragment; any other parent makes
                // this cast throw.
                val parent = owner.parentFragment as PlayersFragment
                // The bottom sheet root must sit in a CoordinatorLayout for these params and their
                // behavior cast to succeed.
                val layoutParams = parent.binding.playerBottomSheet.root.layoutParams as CoordinatorLayout.LayoutParams
                @Suppress("UNCHECKED_CAST")
                val bottomSheetBehavior = layoutParams.behavior as BottomSheetBehavior<View>
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Opens the shirt shop and tracks the click
            else -> {
                val viewContext = owner.requireContext()
                val buyMyShirtUrl = owner.urlProvider.buyMyShirtUrl
                // Adobe Identity appends visitor identifiers to the URL and hands the result to
                // the callback, which also gets the context and fallback navigator.
                Identity.appendVisitorInfoForURL(buyMyShirtUrl, ConfigUpdateCallback(viewContext, false, buyMyShirtUrl, owner.webViewFallback, true))
                val appAnalytics = owner.appAnalytics
                // With no player data or name loaded yet, the label is an empty string.
                val fullName = owner.playerData?.player?.name?.displayName ?: ""
                val trackers = appAnalytics.analyticsProvider
                trackers.adobeAnalytics.trackEvent(name = "buy-shop-nike", category = "players", label = fullName)
                val params = hashMapOf<String, String?>("event_id" to "NSuMrYiI", "category" to "players", "label" to fullName)
                // Salesforce receives the same category and label as the Adobe event, keyed by a
                // fixed event id.
                trackers.salesforceAnalytics.trackState("event_uid", params)
            }
        }
    }
}
