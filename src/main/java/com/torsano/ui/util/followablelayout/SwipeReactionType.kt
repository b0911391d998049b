package com.torsano.ui.util.followablelayout

/** What a swipe does: open the screen beside the content, or trigger the clip's category action. */
enum class SwipeReactionType { OpenScreen, TriggerAction }

typealias ReactionLabelType = SwipeReactionType

typealias FollowableScreenState = SwipeReactionType
