package app.deeplink

import app.utils.MiscHelpers

/**
 *
 * @param collectionId The id of the clips collection
 */
data class ClipsCollectionLink(val collectionId: String) : MiscHelpers() {
    /**
     * The printed label reads Clips(...) instead of the full class name.
     */
    override fun toString(): String = "Clips(collectionId=$collectionId)"
}
