/*
 * Sends named events with Bundle parameters to the Meta app events logger. The logger is built
 * from the given context on the first logEvent call.
 */
package com.pl.barcelona.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

class MetaAnalyticsImpl(
    private val context: Context
) : AnalyticsCallback {

    private val metaLogger by lazy { AppEventsLogger.newLogger(context) }

    fun logEvent(name: String, parameters: Bundle) = metaLogger.logEvent(name, parameters)

}
