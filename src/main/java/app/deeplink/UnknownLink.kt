package app.deeplink

import app.tornerix.AppUtils

//This is used for links to pages that are not supported
data class UnknownLink(val url: String) : AppUtils() {
    /**
     * The printed label reads Unknown(...) and keeps the full url.
     */
    override fun toString(): String = "Unknown(url=$url)"
}
