/*
 * Chooses which widget executors to refresh and returns one data flow for each chosen executor,
 * matched on the widget identifier stored in that executor.
 */
package com.pl.library.cms.nam.data

import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity
import kotlinx.coroutines.flow.Flow
import app.collections.PairMap

class NamWidgetProcessor constructor(
    val source: PairMap,
) {

    internal var executors = emptyList<NamWidgetExecutor>()
    var widgetEntities = emptyList<NamWidgetEntity>()

    suspend fun fetchObservableWidgetsData(
        identifiers: Set<String?>?,
        observables: List<Any?>,
    ): List<Flow<WidgetEntity>> {
        // Without explicit identifiers every known widget is refreshed
        val ids = identifiers ?: widgetEntities.map(NamWidgetEntity::identifier).toSet()
        // An empty identifiers set yields no flows. When identifiers is null, executors whose
        // identifier is not in widgetEntities are skipped.
        return executors.filter { executor ->
            ids.contains(executor._data.definition.identifier)
        }.map { executor ->
            executor.fetchData(executor._data, observables)
        }
    }
}
