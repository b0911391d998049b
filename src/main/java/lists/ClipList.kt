package lists

import clip2.ClipModel
import kotlinx.collections.immutable.ImmutableList

/** The clips of a feed, as an immutable list that Compose treats as stable. */
typealias ClipList = ImmutableList<ClipModel>
