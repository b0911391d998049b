package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the audio focus manager's flow and applies each value to the mute state.
 */
class PageFlowCollector(/** Host activity providing the view model */ private val activity: StoryPagerActivity) {
    /**
     * Subscribes to the flow emissions.
     *
     * @param scope lifecycle bound coroutine scope
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reference to the audio focus manager instance
        val audioFocusManager = activity.storyAudioFocusManager
        // Capture the flow from the audio focus manager
        val enabledFlow = audioFocusManager.enabledFlow
        // Collector receiving each emitted value
        val emitter = ThemeSettingChangeLambda(activity)
        // Launch collection within the provided coroutine scope
        val dispatchFlow = enabledFlow.onEach { emitter(it) }
        // Every enabledFlow value goes to ThemeSettingChangeLambda as a mute state until scope is
        // cancelled; launchIn does not suspend, and each call adds another collector.
        dispatchFlow.launchIn(scope)
    }
}
