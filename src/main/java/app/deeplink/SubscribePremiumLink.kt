package app.deeplink

import app.tornerix.AppUtils

/**
 * Link to a page that allows a user to subscribe to premium.
 *
 * @param url The url of the link
 */
data class SubscribePremiumLink(val url: String) : AppUtils() {
    /**
     * The printed label reads SubscribePremium(...), without the Link suffix.
     */
    override fun toString(): String = "SubscribePremium(url=$url)"
}
