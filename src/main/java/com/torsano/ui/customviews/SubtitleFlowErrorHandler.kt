/*
 * Prints the failure's stack trace and logs it as an error through the player's logging service.
 */
package com.torsano.ui.customviews

import customviews.StorytellerPlayerImpl

class SubtitleFlowErrorHandler(
  private val player: StorytellerPlayerImpl
) {
  suspend fun handle(throwable: Throwable) {
    throwable.printStackTrace()
    player.loggingService.error("Error in subtitle flow", "StorytellerPlayerImpl", throwable)
  }
}
