/*
 * Starts a story load by first emitting a refresh event. If the request state has primary ids, it
 * sets the current mode from config and requests stories with copies of the primary ids, secondary
 * ids and properties. Either way it then calls loadStories with the refresh flag and the
 * completion handler.
 */
package com.torsano.data

import kotlinx.coroutines.CoroutineScope
import app.ads2.StorytellerDataSource
import store.RequestState

internal class StoryLoadSuspend(
    private val dataSource: StorytellerDataSource,
    private val refresh: Boolean,
    private val onComplete: suspend (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dataSource.refreshEvents.emit(Unit)
        // Each collection is copied while holding the state's lock
        val primaryState = dataSource.requestState as RequestState
        val primaryIds = synchronized(primaryState) { primaryState.primaryIds.toSet() }
        if (primaryIds.isNotEmpty()) {
            val config = dataSource.config
            // currentMode is set first because requestStories is given dataSource.currentMode
            // rather than config.mode.
            dataSource.currentMode = config.mode
            val loader = dataSource.loader
            val items = config.query.items
            val secondaryState = dataSource.requestState as RequestState
            val secondaryIds = synchronized(secondaryState) { secondaryState.secondaryIds.toSet() }
            val propertiesState = dataSource.requestState as RequestState
            val properties = synchronized(propertiesState) { propertiesState.properties.toMap() }
            loader.requestStories(
                items,
                primaryIds,
                secondaryIds,
                properties,
                dataSource.currentMode,
                dataSource.config.query.options
            )
        }
        // onComplete is wrapped in FlagCollectorSuspend, which passes the Boolean to it unchanged.
        dataSource.loadStories(refresh, onLoaded = FlagCollectorSuspend(onComplete))
    }
}
