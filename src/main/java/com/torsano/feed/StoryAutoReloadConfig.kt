/*
 * Holds the story auto-reload settings; DEFAULT turns reloading off, with zero duration and no
 * theme.
 */
package com.torsano.feed

import com.torsano.data.settings.theme.SettingsTheme

data class StoryAutoReloadConfig(val enabled: Boolean, val durationMs: Long, val theme: SettingsTheme?) {
    companion object {
        val DEFAULT = StoryAutoReloadConfig(enabled = false, durationMs = 0, theme = null)
    }
}
