package analytics

import android.content.Context
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.list.StorytellerDelegate

/**
 * Tells the integrating app, as a user activity event, how the SDK's initialization ended.
 */
interface ISDKInitializationAnalyticsUseCases {
    fun trackSdkInitialized(context: Context, success: Boolean)
}

/**
 * Sends SDK_INITIALIZED to the delegate of the moment, while user activity events are enabled;
 * its metadata says whether the settings loaded and which app started the SDK.
 */
class SDKInitializationAnalyticsUseCases(
    private val delegate: () -> StorytellerDelegate?,
    private val enabled: () -> Boolean,
) : ISDKInitializationAnalyticsUseCases {
    override fun trackSdkInitialized(context: Context, success: Boolean) {
        if (!enabled()) return
        val event = StorytellerUserActivity(
            type = StorytellerUserActivity.EventType.SDK_INITIALIZED,
            metadata = mapOf("success" to success.toString(), "app" to context.packageName),
        )
        delegate()?.onUserActivityOccurred(event.type, event)
    }
}
