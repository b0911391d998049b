package clip2

import feed.ClipFeedType

/**
 * A key of this type loads the clips of one collection, page by page, filtered by its category.
 */
open class CollectionClipState : ClipFeedType()
