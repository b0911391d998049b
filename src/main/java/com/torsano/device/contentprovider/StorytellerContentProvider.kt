/*
 * Builds the SDK's dependency graph when the content provider is created, logs how long that took,
 * and clears the memory cache on low-memory callbacks. The logger and cache provider are resolved
 * lazily from the graph on first use, which in onCreate happens only after DependencyGraph.init
 * has run. All data operations are stubs: query, insert and getType return null, and update and
 * delete return -1.
 */
package com.torsano.device.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import androidx.annotation.Keep

import coil.memory.MemoryCache
import di.DependencyGraph
import logging.Logger

import javax.inject.Provider

/**
 * Content Provider that initializes the SDK's service locator.
 */
@Keep
class StorytellerContentProvider : ContentProvider() {

    private val loggingService: Logger by lazy(LoggingServiceProvider)

    private val memoryCache: Provider<MemoryCache> by lazy(MemoryCacheProvider)

    override fun onCreate(): Boolean {
        // The measured time covers the context check and DependencyGraph.init only; the lazy
        // logger lookup on the next lines happens after elapsedTime is taken.
        val startTime = System.currentTimeMillis()
        // A null context aborts creation with an exception rather than returning false.
        val context = context
            ?: throw IllegalArgumentException("Context is needed to setup the SDK")

        DependencyGraph.init(context)

        val elapsedTime = System.currentTimeMillis() - startTime
        loggingService.info("Storyteller SDK initialized in Content Provider ${elapsedTime}ms", "Storyteller")

        return true
    }

    override fun onLowMemory() {
        loggingService.debug("onLowMemory called")
        // Clear both parts of the memory cache
        memoryCache.get().clear()
        super.onLowMemory()
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return -1
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
