package com.torsano.ui.util.followablelayout

/** Where the followable layout rests: Closed shows the content, Opened the screen swiped in beside it. */
enum class FollowableAnchor { Opened, Closed }

/** The layout's resting value, as the screens read it. */
typealias FollowableLayoutValue = FollowableAnchor
