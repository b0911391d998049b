/*
 * A singleton function object that returns the Firebase Analytics instance, typed as Any.
 */
package com.pl.barcelona.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

internal object FirebaseAnalyticsProvider : () -> Any {

    override fun invoke(): Any {
        return Firebase.analytics
    }

}
