/*
 * Reports playback progress as position divided by duration every 20 ms, after an initial 20 ms
 * wait, until the scope is no longer active.
 */
package com.torsano.ui.customviews

import com.torsano.ui.pager.pages.PositionUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import customviews.StorytellerPlayerImpl

class PlayerProgressPoller(
  private val player: StorytellerPlayerImpl,
  private val onProgress: PositionUpdater
) {
  suspend fun run(scope: CoroutineScope) {
    if (!scope.isActive) return
    delay(20)
    do {
      // With no player both values fall back, giving 0 / 1 = 0; 30000 ms of 120000 ms reports
      // 0.25.
      val currentPosition = player.player?.currentPosition ?: 0L
      val duration = player.player?.duration ?: 1L

      // Skipped while the duration is unknown (the player's unset time value)
      if (duration != -9223372036854775807L) {
        onProgress(currentPosition.toFloat() / duration.toFloat())
      }
      if (!scope.isActive) break
      delay(20)
    } while (true)
  }
}
