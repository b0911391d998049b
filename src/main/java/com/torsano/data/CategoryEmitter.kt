/*
 * Pushes the auto-reload config fixed at construction into the data model's event flow.
 */
package com.torsano.data

import app.ads2.StoriesDataModel
import com.torsano.feed.StoryAutoReloadConfig

internal class CategoryEmitter(private val repository: StoriesDataModel, private val category: StoryAutoReloadConfig) {
    suspend fun emit() {
        repository.eventFlow.emit(category)
    }
}
