package customviews

/** The set-up that the story player applies to each ExoPlayer it builds. */
typealias PlayerInitializer = com.torsano.ui.customviews.PlayerConfigurer
