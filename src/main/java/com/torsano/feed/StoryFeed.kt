/*
 * Pairs a story list with its auto-reload settings; EMPTY has no stories and uses the disabled
 * default config.
 */
package com.torsano.feed

import com.torsano.domain.entities.stories.Story

data class StoryFeed(val list: List<Story>, val autoReloadConfig: StoryAutoReloadConfig) {
    companion object {
        val EMPTY= StoryFeed(list= emptyList(), autoReloadConfig= StoryAutoReloadConfig.DEFAULT)
    }
}
