package app.pager

/**
 * A request to close the story pager (the story it closes on, the close reason, what to run after,
 * and whether the user asked): PlayerResultHandler reads it as a StoryLaunchConfig.
 */
typealias FinishRequest = StoryLaunchConfig
