/*
 * Sends screen views and states to the Krux controller rather than to Adobe. Screen views carry
 * the shared parameters as page attributes, plus the member id and a hashed email as user
 * attributes. States send the caller's map unchanged.
 */
package analytics

import android.os.Bundle
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import app.log.Logs
import app.utils.KruxController
import app.utils.PageViewEvent
import app.utils.ParamsRequest
import user.UserRepositoryBus
import user.UserSchedulerHolder
import java.security.MessageDigest
import java.util.HashMap

class PageViewAnalytics
constructor(
    loginManager: UserSchedulerHolder,
    subscriptions: SubscriptionsUseCase,
    userRepository: UserRepositoryBus
) : BaseAnalytics(loginManager, subscriptions, userRepository) {

    override fun trackState(state: String?, map: HashMap<String, String?>) {
        val params: Bundle = toBundle(map)
        KruxController.getInstance().sendEvent(ParamsRequest().apply { this.params = params })
        map.toString()
        Logs.logVerbose()
    }

    private companion object {

        /**
         * Every entry is copied as a string, including null values.
         */
        private fun toBundle(map: Map<String, String?>): Bundle {
            val bundle = Bundle()
            for ((key, value) in map) {
                bundle.putString(key, value)
            }
            return bundle
        }

    }

    override fun trackEvent(name: String, category: String?, label: String?, term: String?,
    value: Long?) {

    }

    override fun trackScreen(screenName: String, params: HashMap<String, String?>) {
        addCommonParams(previousScreen, params)

        val customParams = hashMapOf<String, String>()
        val userProfile = userRepository.userRepository.getUserProfile()
        // SHA-256 of the email's UTF-8 bytes, written as lowercase hex with two digits per byte,
        // which gives 64 characters.
        val MD = MessageDigest.getInstance("SHA-256")
        val bytes = userProfile.email.toByteArray()
        val digest = MD.digest(bytes)

        var hexString = ""
        for (i in digest.indices) {
            hexString += String.format("%02x", digest[i])
        }

        customParams.apply {
            put("BarsaID", userProfile.memberUuid)
            put("HashedEmail", hexString)
        }


        val pageAttrs: Bundle = toBundle(params)
        val userAttrs: Bundle = toBundle(customParams)

        // The screen name is sent as the page url.
        KruxController.getInstance().sendEvent(PageViewEvent().apply {
            url = screenName
            pageAttributes = pageAttrs
            userAttributes = userAttrs
        })

        Logs.logWarning("LOG_SCREENS_TRACKING", screenName, params)
        // Set last, so the next screen view gets this one as previousPage.
        previousScreen = screenName
    }
}
