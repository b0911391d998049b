package com.pl.barcelona.account.notifications.matchnotifications

import com.pl.barcelona.core.ModuleMarker

/** The match notifications screen: a choice for each kind of match event. */
interface MatchNotificationsView : ModuleMarker {
    fun setNotifications(goals: Boolean, bookings: Boolean, fixturePeriods: Boolean, teamSheets: Boolean)
}
