/*
 * Asks musicManager to select the clip; any exception is printed and not rethrown.
 */
package com.torsano.ui.list.clips

private suspend fun StorytellerClipsController.selectDifferentClipById(clipId: String) {
        try {
                musicManager.selectClip(clipId)
        } catch (e: Exception) {
                e.printStackTrace()
        }
}
