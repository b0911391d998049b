/*
 * Runs the SDK setup steps in a fixed order. It registers the internal lifecycle listener on the
 * application and writes the environment from manifest metadata into preferences. It then applies
 * the event-tracking options and user input and stores the API key. Only then does it start
 * settings loading with the caller's success and failure callbacks, so that loading happens after
 * the environment and key are in place.
 */
package com.torsano

import android.app.Application
import android.content.pm.PackageManager
import com.torsano.domain.entities.StorytellerEnvironment
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.StorytellerUserInput
import app.network3.ApiKeyInterceptor
import storyteller.prefs.PreferenceService

internal class InitializeStorytellerAction(
    private val companion: Storyteller.Companion,
    private val eventTrackingOptions: Storyteller.StorytellerEventTrackingOptions,
    private val userInput: StorytellerUserInput?,
    private val apiKey: String,
    private val onLoaded: () -> Unit,
    private val onNotLoaded: (StorytellerError) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The app context must be an Application instance; otherwise this cast throws before any
        // setup happens.
        val app = companion.getAppContext() as Application
        val lifecycleListener = companion.getInternalApplicationLifecycleListener()
        app.registerActivityLifecycleCallbacks(
            lifecycleListener,
        )
        val prefsService = companion.getPrefsService().get()

        // the environment comes from the app manifest metadata, defaulting to production
        val context = companion.getAppContext()
        val loggingService = companion.getLoggingService()
        val applicationInfo = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val metaData = applicationInfo.metaData
        // If the metadata bundle is null, or the string names no StorytellerEnvironment constant,
        // the exception is logged and the stored environment is left unchanged.
        try {
            val environment = metaData.getString("StorytellerEnvironment")
                ?.let { StorytellerEnvironment.valueOf(it) }
                ?: StorytellerEnvironment.PRODUCTION
            prefsService.setEnvironment(environment)
            loggingService.info("using environment found in metadata: " + prefsService.getEnvironment(), "Storyteller")
        } catch (e: Exception) {
            loggingService.error(e.localizedMessage ?: "environment not found in metadata", "Storyteller", e)
        }

        companion.setEventTrackingOptions(eventTrackingOptions)
        companion.setUser(userInput)

        (companion.getApiKeyInterceptor().get() as ApiKeyInterceptor).apiKey = null
        companion.getPrefsService().get().setApiKey(apiKey)
        // The onLoaded and onNotLoaded callbacks are passed straight through to settings loading.
        companion.loadSettings(onLoaded, onNotLoaded)
    }
}
