package com.pl.barcelona.account.notifications

import com.pl.barcelona.core.ModuleMarker

/**
 * The notification settings screen: it shows the two general choices and can open the match
 * notifications.
 */
interface NotificationsView : ModuleMarker {
    fun setNotifications(liveMatchEnabled: Boolean, featuredContentEnabled: Boolean)

    fun goToMatchNotifications()
}
