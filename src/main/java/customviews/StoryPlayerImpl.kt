package customviews

/** The story player, under the name some of its users give it. */
typealias StoryPlayerImpl = StorytellerPlayerImpl
