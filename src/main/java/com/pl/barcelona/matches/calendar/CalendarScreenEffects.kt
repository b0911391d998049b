/*
 * Reacts to an OnNavigateToExternalUrl effect by passing its url to the ActivityNavigator's
 * openUrl; the coroutine scope argument plays no part in this.
 */
package com.pl.barcelona.matches.calendar

import kotlinx.coroutines.CoroutineScope
import app.navigation.ActivityNavigator

private class CalendarScreenEffects(
    private val featureNavigator: ActivityNavigator
) : (CoroutineScope, OnNavigateToExternalUrl) -> Unit {

    override fun invoke(
        scope: CoroutineScope,
        effect: OnNavigateToExternalUrl
    ) {
        if (effect is OnNavigateToExternalUrl) {
            featureNavigator.openUrl(url = effect.url)
        }
    }
}
