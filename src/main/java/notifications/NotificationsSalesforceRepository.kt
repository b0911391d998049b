package notifications

import io.reactivex.Single

/**
 * The user's registration with the marketing cloud push service: the contact key the device is
 * known by, whether push is on, and the tags (channels) it is subscribed to.
 */
interface NotificationsSalesforceRepository {
    fun setContactKey(contactKey: String)

    fun enablePushNotifications(enabled: Boolean)

    fun getPushContactKey(): Single<String>

    fun setPushContactKey(contactKey: String)

    fun setTags(tags: List<String>)
}
