/*
 * Creates the component for a SearchFragment's SearchScope by observing it with the fragment's
 * scopeHandle through one of two managers picked by isForStories.
 */
package com.torsano.ui.search

import app.ads2.StoryRepository
import app.pelriria.DelegatingDataSourceManager
import com.torsano.data.SearchScope
import javax.inject.Provider

class SearchModelCreator(
    private val fragment: SearchFragment
) : Function0<Any> {

    override fun invoke(): Any {
        val scope = fragment.scope.value
        // Any other scope type throws IllegalArgumentException here.
        require(scope is SearchScope) {
            "Scope must be of type SearchScope"
        }
        
        return when {
            // A null isForStories counts as false and takes the else branch, using
            // DelegatingDataSourceManager.
            scope.isForStories == true -> {
                val factory = (fragment.scopeManager.value as Provider<*>).get() as StoryRepository
                factory.observeStory(scope, fragment.scopeHandle)
            }

            else -> {
                val factory = (fragment.dataSourceManager.value as Provider<*>).get() as DelegatingDataSourceManager
                factory.observeStory(scope, fragment.scopeHandle)
            }
        }
    }
}
