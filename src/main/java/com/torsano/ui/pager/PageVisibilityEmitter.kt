/*
 * Forwards a page visibility flag into the audio focus manager's pageVisibility flow.
 */
package com.torsano.ui.pager

import app.pager.StoryAudioFocusManager

internal suspend fun StoryAudioFocusManager.PageVisibilityEmitter(value: Boolean) {
  pageVisibility.emit(value)
}
