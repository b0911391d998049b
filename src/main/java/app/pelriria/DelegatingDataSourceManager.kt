/*
 * Implements StoryRepository by handing every call, unchanged, to another StoryRepository given at
 * construction. No arguments or results are altered.
 */
package app.pelriria

import app.di5.Dependencies
import app.ads2.StoryRepository
import app.ads2.StoryScope
import com.torsano.data.ScopeHandle

/**
 * The wrapped repository is the only state; each override forwards to it.
 */
class DelegatingDataSourceManager(
    private val dataSourceManager: StoryRepository
) : StoryRepository { 

    override fun saveStory(handle: ScopeHandle) {
        return dataSourceManager.saveStory(handle)
    }

    override fun fetchStory(
        scopeHandle: ScopeHandle,
        scope: StoryScope?,
        emitCachedClipCollections: ((Dependencies?) -> Unit)?
    ) {
        // Passes the optional cache callback through as-is, including null.
        return dataSourceManager.fetchStory(scopeHandle, scope, emitCachedClipCollections)
    }

    override fun getCachedStories(): List<*> {
        return dataSourceManager.getCachedStories()
    }

    override fun deleteStories(vararg phrase: ScopeHandle): Boolean {
        // The spread operator re-expands the varargs, so the delegate receives the same handles;
        // zero handles arrive as an empty array.
        return dataSourceManager.deleteStories(*phrase)
    }

    override fun observeStory(scope: StoryScope, handle: ScopeHandle): Dependencies {
        return dataSourceManager.observeStory(scope, handle)
    }

    override fun observeStories(scope: StoryScope): Dependencies {
        return dataSourceManager.observeStories(scope)
    }
}
