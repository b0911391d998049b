package app.deeplink

import app.utils.MiscHelpersKt

/**
 *
 * @param collectionId The id of the clips collection
 */
data class ClipsCollectionLink(val collectionId: String) : MiscHelpersKt() {
    /**
     * The printed label reads Clips(...) instead of the full class name.
     */
    override fun toString(): String = "Clips(collectionId=$collectionId)"
}
