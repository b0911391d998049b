/*
 * Polls the player position every 100 ms and emits the first cue, in list order, whose span
 * contains it, or null when none does, until the scope is inactive; an unchanged cue is emitted
 * again on every tick.
 */
package com.torsano.ui.customviews

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import model.SubtitleCue
import timing.TimeParser
import customviews.StorytellerPlayerImpl

class ActiveSubtitleEmitter(
  private val scope: CoroutineScope,
  private val subtitles: List<SubtitleCue>,
  private val player: StorytellerPlayerImpl
) {
  suspend fun run(collector: FlowCollector<SubtitleCue?>) {
    do {
      // An empty list ends the loop before anything is emitted.
      if (!scope.isActive || subtitles.isEmpty()) break
      val currentPosition = player.player?.currentPosition ?: 0L
      var matchingCaption: SubtitleCue? = null
      for (caption in subtitles) {
        val startTime = TimeParser.toMillis(caption.startTime)
        val endTime = TimeParser.toMillis(caption.endTime)

        // Both bounds are inclusive, so a position equal to one cue's end and the next cue's start
        // matches whichever comes first in the list.
        if (startTime <= currentPosition && currentPosition <= endTime) {
          matchingCaption = caption
          break
        }
      }
      collector.emit(matchingCaption)
      delay(100)
    } while (true)
  }
}
