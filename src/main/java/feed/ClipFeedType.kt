package feed

/**
 * The kind of feed that a [clip2.ClipKey] loads its clips from.
 */
abstract class ClipFeedType
