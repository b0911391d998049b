/*
 * Forwards a cue's text to the callback, sending an empty string for null.
 */
package com.torsano.ui.customviews

import com.torsano.ui.pager.pages.PageIdEmitter
import model.SubtitleCue

class CueTextDispatcher(
  private val onText: PageIdEmitter
) {
  suspend fun dispatch(it: SubtitleCue?) {
    onText(it?.text ?: "")
  }
}
