package com.torsano.domain.ads.entities

/**
 * What the player does with the page that shows a GAM ad, passed to the ad's onPlayerAction.
 */
sealed class StorytellerPlayerAction {
    object IDLE : StorytellerPlayerAction()

    object Play : StorytellerPlayerAction()

    object Transition : StorytellerPlayerAction()

    data class Pause(val isPaused: Boolean) : StorytellerPlayerAction()

    data class Restart(val storyId: String? = null) : StorytellerPlayerAction()

    data class Finished(val storyId: String? = null) : StorytellerPlayerAction()

    data class MuteStateChanged(val isMuted: Boolean) : StorytellerPlayerAction()

    data class MuteButtonEnabled(val isEnabled: Boolean) : StorytellerPlayerAction()
}
