/*
 * Turns one widget's repository results into a stream of widget entities, and emits the entity
 * held in _data before any fetched state.
 */
package com.pl.library.cms.nam.data

import com.pl.barcelona.domain.extensions.getErrorOrNull
import com.pl.barcelona.domain.extensions.getSuccessOrNull
import com.pl.library.cms.content.domain.entity.Data
import com.pl.library.cms.content.domain.entity.Empty
import com.pl.library.cms.content.domain.entity.WidgetEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.collections.WidgetBase

internal class NamWidgetExecutor constructor(
    private val repository: WidgetBase<*>,
) {

    /**
     * Must be assigned before the flow from fetchData is collected, because onStart reads it and
     * an unset lateinit property throws.
     */
    lateinit var _data: WidgetEntity

    /**
     * A success with a non-empty value becomes Data and an error becomes Empty(error). A success
     * with a null value and no error falls through to Empty(null).
     */
    suspend fun fetchData(
        entity: WidgetEntity,
        observables: List<Any?>,
    ): Flow<WidgetEntity> =
        repository.getWidgetData(entity)
            .map { result ->
                // Empty collections are reported as an empty state without an error
                result.getSuccessOrNull()?.let { data ->
                    entity.withGlideSource(
                        if (data is Collection<*> && data.isEmpty()) Empty(null) else Data(data)
                    )
                } ?: result.getErrorOrNull()?.let { error ->
                    entity.withGlideSource(Empty(error))
                } ?: entity.withGlideSource(Empty(null))
            }
            .onStart { emit(_data) }
}
