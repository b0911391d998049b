package layout

import feed.ClipFeedType

/**
 * The Following feed of a collection: the clips of the categories the user follows, which the
 * clips screen's second tab shows (ClipApi.getFollowingClips).
 */
object SecondaryClipState : ClipFeedType()
