/*
 * Launches a collection in the scope that turns the polled active cue into text callbacks,
 * forwarding only when the cue differs from the previous one. Any exception upstream, including
 * one from the callback, is logged and ends the collection, which stops polling.
 */
package com.torsano.ui.customviews

import com.torsano.ui.pager.pages.PageIdEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.SubtitleCue
import customviews.StorytellerPlayerImpl

class SubtitleFlowLauncher(
  private val scope: CoroutineScope,
  private val subtitles: List<SubtitleCue>,
  private val player: StorytellerPlayerImpl,
  private val onCue: PageIdEmitter
) {
  /**
   * Each call launches another independent collection, and the returned Job is not kept, so only
   * cancelling the scope stops it.
   */
  fun start() {
    flow<SubtitleCue?> {
      ActiveSubtitleEmitter(scope, subtitles, player).run(this)
    }.distinctUntilChanged().onEach(
      CueTextDispatcher(onCue)::dispatch
    ).catch {
      SubtitleFlowErrorHandler(player).handle(it)
    }.launchIn(scope)
  }
}
