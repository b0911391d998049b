/*
 * Reports app events and screen views to Adobe Mobile Core. Events become Adobe actions carrying
 * only the fields the caller supplied. Screen views reuse the shared parameter set from
 * BaseAnalytics, add the ecid and link each screen to the one before it through previousScreen.
 */
package analytics

import com.adobe.marketing.mobile.MobileCore
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import app.log.Logs
import user.UserRepositoryBus
import user.UserSchedulerHolder
import java.util.HashMap

class AdobeAnalytics
constructor(
    loginManager: UserSchedulerHolder,
    subscriptions: SubscriptionsUseCase,
    userRepository: UserRepositoryBus
) : BaseAnalytics(loginManager, subscriptions, userRepository) {

    var ecId: String? = null

    override fun trackEvent(name: String, category: String?, label: String?, term: String?,
        value: Long?) {
        // Only non-null arguments become entries, so an event with just a name sends an empty map;
        // a value of 42 is sent as "42".
        val params = mutableMapOf<String, String?>()
        category?.let {
            params["category"] = it
        }
        label?.let {
            params["label"] = it
        }
        value?.let {
            params["value"] = it.toString()
        }
        term?.let {
            params["term"] = it
        }
        MobileCore.trackAction(name, params)
        Logs.logVerbose()
    }

    override fun trackState(state: String?, map: HashMap<String, String?>) {
        MobileCore.trackAction(state ?: "", map)
        map.toString()
        Logs.logVerbose()
    }

    override fun trackScreen(screenName: String, params: HashMap<String, String?>) {
        addCommonParams(previousScreen, params)
        // Written after the common params; a null ecId is stored as a null entry.
        params["ecid"] = ecId
        MobileCore.trackState(screenName, params)
        Logs.logWarning("LOG_SCREENS_TRACKING", screenName, params)
        // Updated only after sending, so the next screen view reports this one as previousPage.
        previousScreen = screenName
    }
}
