/*
 * Identifies a clip set; the one-argument constructor keys a plain collection with no category and
 * activity hash 0.
 */
package clip2

import feed.ClipFeedType

data class ClipKey(val collection: String, val type: ClipFeedType, val categoryId: String?, val hashCodeActivity: Int) {
    constructor(collection: String) : this(collection, BraneTraTypes.COLLECTION,  null, 0)
    companion object
}
