/*
 * Fetches apiService from the fragment's component, which must be both Dependencies and
 * DependencyGraph, then casts it to StorytellerDataSource.
 */
package com.torsano.ui.search

import app.ads2.StorytellerDataSource
import app.di5.Dependencies
import di.DependencyGraph

class ScopeManagerGetter(private val fragment: SearchFragment) : Function0<StorytellerDataSource> {

    override fun invoke(): StorytellerDataSource {
        val dependencies = fragment.componentProvider.value as Dependencies
        return (dependencies as DependencyGraph).apiService.get() as StorytellerDataSource
    }
}
