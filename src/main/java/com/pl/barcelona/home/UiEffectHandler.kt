package com.pl.barcelona.home

import android.app.Activity
import android.net.Uri
import androidx.navigation.NavController
import com.pl.barcelona.MainActivity
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.core.base.SsoStepMarker
import com.pl.barcelona.nam.NavigateToDeeplink
import com.pl.barcelona.nam.NavigateToWebView
import com.pl.barcelona.nam.SetCustomGreeting
import com.pl.barcelona.nam.TrackSliderMenuButtonClick

/**
 * Carries out one effect of the home screen's view model: the greeting goes to the fragment's
 * toolbar, a deep link to the activity, a web link to the home nav host's "webview" route (title
 * and url encoded into their path segments), a slider-menu click to analytics.
 */
internal fun UiEffectHandler(
    effect: SsoStepMarker,
    fragment: HomeFragment,
    navController: NavController,
    activity: Activity,
    appAnalytics: AnalyticsHelper,
) {
    when (effect) {
        is SetCustomGreeting -> fragment.updateGreeting(effect.greetingText)
        is NavigateToDeeplink -> (activity as MainActivity).handleDeepLink(effect.deeplink, false)
        is NavigateToWebView -> navController.navigate("webview/${Uri.encode(effect.title)}/${Uri.encode(effect.url)}")
        is TrackSliderMenuButtonClick ->
            appAnalytics.trackButtonClick(hashMapOf("title" to effect.title, "destination" to effect.destination))
    }
}
