package com.torsano.data

import app.ads2.StorytellerDataSource
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a coroutine scope on the datasource dispatcher, named after the current categories.
 */
internal class LogCategoriesScopeLambda(private val repository: StorytellerDataSource) : () -> Any {
    /**
     * Each call makes a new scope. Its name records the categories as they are at that moment.
     */
    override fun invoke(): Any = CoroutineScope(repository.dispatcher + CoroutineName("StorytellerDatasource: categories: ${repository.categories}"))
}
