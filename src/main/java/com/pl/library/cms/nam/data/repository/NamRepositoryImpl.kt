/*
 * Loads a screen's widgets through a query call and keeps one processor per identifier, reusing it
 * across calls. On a refresh, or the first request for an identifier, it fetches the widget
 * entities. It then builds executors for the entities that have a factory in the cache source and
 * stores both on that processor. Every call then returns the flows the processor produces from the
 * visible widget set and the type list.
 */
package com.pl.library.cms.nam.data.repository

import com.apollographql.apollo3.api.ExecutionContext.Companion.Empty as EmptyExecutionContext
import app.apollo.Present
import app.collections.PairMap
import com.pl.library.cms.nam.data.GetScreenQuery
import com.pl.library.cms.nam.data.NamWidgetExecutor
import com.pl.library.cms.nam.data.NamWidgetProcessor
import com.pl.library.cms.nam.data.mapper.NamWidgetMapper
import com.pl.library.cms.content.domain.entity.EntityMarker
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity
import app.collections.WidgetBase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import query.QueryCall
import utils.ClientProvider

internal class NamRepositoryImpl(
    marker: EntityMarker,
    private val cacheSource: PairMap
) : NamRepository {
    private val client: ClientProvider = ClientProvider()
    private val mapper = NamWidgetMapper()
    /**
     * Processors are keyed by identifier and never removed here, so each one lives as long as this
     * repository.
     */
    private val widgetStates: MutableMap<String, NamWidgetProcessor> = mutableMapOf()

    /**
     * The client gets its marker at construction, before any query can use it.
     */
    init {
        this.client.marker = marker
    }

    override suspend fun getWidgets(
        id: String,
        identifier: String,
        language: String,
        isRefresh: Boolean,
        visibleWidgets: Set<String>?,
        namWidgetTypes: List<Any?>
    ): List<Flow<WidgetEntity>> {
        // This is checked before the lookup below inserts a processor, so with isRefresh false and
        // no entry it is true.
        val shouldRefresh = isRefresh || !widgetStates.containsKey(identifier)
        val processor = widgetStates[identifier]
            ?: NamWidgetProcessor(cacheSource).also { widgetStates[identifier] = it }

        if (shouldRefresh) {
            // This calls the three-argument overload; if that throws, the processor's entities and
            // executors are left as they were.
            val widgets = getWidgets(id, identifier, language)
            processor.widgetEntities = widgets
            // Only widgets whose identifier has a registered factory get an executor.
            val food = widgets.mapNotNull { widget ->
                (processor.source.map[widget.identifier] as WidgetBase<*>?)?.let { factory ->
                    NamWidgetExecutor(factory).also { executor -> executor._data = factory.createWidget(widget) }
                }
            }

            processor.executors = food
        }

        // This also runs when nothing was fetched, so it reuses the executors stored earlier.
        return processor.fetchObservableWidgetsData(
            visibleWidgets,
            namWidgetTypes
        )
    }

    suspend fun getWidgets(id: String, identifier: String, language: String): List<NamWidgetEntity> {
        val screenQuery = GetScreenQuery(id, identifier, Present(language))
        return try {
            val queryClient = client.clientFor(id)
            val call = QueryCall()
            call.client = queryClient
            call.operation = screenQuery
            call.executionContext = EmptyExecutionContext
            // If the data, screen or widgets are missing, the result is an empty list.
            val response = call.execute()
            (response.data
                ?.screen
                ?.widgets.orEmpty())
                .map(mapper::toDomain)
        } catch (error: CancellationException) {
            // Cancellation is rethrown unchanged rather than wrapped, so coroutine cancellation
            // still propagates.
            throw error
        } catch (error: Throwable) {
            // Callers see a plain Exception holding the original message, with the original error as its cause.
            throw Exception(error.message, error)
        }
    }
}
