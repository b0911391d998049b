package com.pl.barcelona.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** A static screen, sent with the "contingut estatic" format; eventParams fill the name's format specifiers. */
fun AnalyticsHelper.trackStatic(eventName: String, vararg eventParams: String) =
    AnalyticsHelper.trackStatic(this, eventName, arrayOf(*eventParams))

/** An event with the given category, action and label; pageType goes as the event's term. */
fun AnalyticsHelper.trackWithDefaults(
    eventCategory: String,
    eventAction: String,
    eventLabel: String? = null,
    pageType: String? = null,
) = AnalyticsHelper.trackWithDefaults(this, eventCategory, eventAction, eventLabel, pageType, 0)

/** An event; elementType, when given, goes as its term. */
fun AnalyticsHelper.trackEvent(eventName: String, category: String, label: String?, elementType: String? = null) =
    AnalyticsHelper.trackWithDefaults(this, eventName, category, label, elementType, 0)

/** A screen, sent to both trackers. */
fun AnalyticsHelper.trackScreen(screenName: String) = AnalyticsHelper.trackScreen(this, screenName)

/**
 * Sends event to Meta (callback) and Firebase (listener); a registering event marks the user as
 * registered for the other trackers.
 */
fun AnalyticsHelper.register(event: AnalyticsEvent, callback: AnalyticsCallback, listener: AnalyticsListener) {
    val parameters = Bundle().apply { event.parameters.forEach { (key, value) -> putString(key.key, value.value) } }
    (callback as? MetaAnalyticsImpl)?.logEvent(event.name, parameters)
    ((listener as? FirebaseAnalyticsWrapper)?.firebaseAnalytics?.value as? FirebaseAnalytics)?.logEvent(event.name, parameters)
    if (event.userEffect == UserEffects.CHANGE_USER_TO_REGISTERED) setUserType("registered")
}
