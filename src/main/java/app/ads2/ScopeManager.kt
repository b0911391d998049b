/*
 * Keeps a reference-counted map from story scope to dependency graph. observeStory and fetchStory
 * acquire a scope for a handle, and deleteStories releases handles. An entry left with no users
 * gets a close task scheduled through ScopeEntry. Map access runs under this manager's lock, which
 * ScopeEntry also takes, so acquire and release do not interleave. saveStory is a late check that
 * warns if a handle was still held.
 */
package app.ads2

import app.di5.Dependencies
import di.DependencyGraph
import app.factories.ScopeHolder
import app.logging.ConditionalLogger
import app.logging2.Logger2
import app.logging2.Logger3
import com.torsano.data.DefaultScope
import com.torsano.data.DisabledFlagProvider
import com.torsano.data.ScopeHandle
import kotlinx.coroutines.CoroutineScope

class ScopeManager(
  baseLogger: Logger2,
  private val scopeFactory: ScopeHolder,
  val coroutineScope: CoroutineScope,
) : StoryRepository {

  internal val logger = ConditionalLogger(baseLogger, DisabledFlagProvider())

  /**
   * Keyed by scope. An entry is created on the first acquire and reused by every later acquire of
   * the same scope.
   */
  internal val scopes: MutableMap<StoryScope, ScopeEntry> = mutableMapOf()

  @Synchronized
  override fun observeStory(scope: StoryScope, handle: ScopeHandle): Dependencies {
    return acquireScope(scope, handle)
  }

  @Synchronized
  override fun observeStories(scope: StoryScope): Dependencies {
    // Unlike observeStory, this never creates an entry or adds a user. error throws
    // IllegalStateException when the scope was never acquired.
    val existingScope = scopes[scope] ?: error(
      "attempted to acquire scope that does not exist - consider using scopeOf instead",
    )
    return existingScope.scopeInstance
  }

  override fun saveStory(handle: ScopeHandle) {
    // deleteStories returns true only if some entry still listed the handle, so the warning means
    // the handle had not been released before.
    if( deleteStories(handle) ) Logger3.warn(logger, "StorytellerScopeManager: WARNING! $handle released too late")
  }

  override fun fetchStory(scopeHandle: ScopeHandle, scope: StoryScope, function: (Dependencies) -> Unit) {
    val dependencies = observeStory(scope, scopeHandle)
    try {
      function(dependencies)
    } finally {
      // Released in finally, so the handle is dropped even when function throws; otherwise the
      // scope would keep a user forever.
      deleteStories(scopeHandle)
    }
  }

  @Synchronized
  override fun getCachedStories(): List<DependencyGraph> {
    return scopes.values.map { it.scopeInstance }
  }

  @Synchronized
  override fun deleteStories(vararg handles: ScopeHandle): Boolean {
    logger.logMessage("StorytellerScopeManager: release $handles", "Storyteller")
    // map runs over every entry before any is applied, so all entries release all handles instead
    // of stopping at the first match. For example, if handle h is in entries A and B, both drop it
    // and the result is true.
    val anyMatched = scopes.values.map { scopeEntry ->
      val matched = handles.any { it in scopeEntry.users }
      handles.forEach {
        scopeEntry.release(it)
      }
      matched
    }.any { it }
    logLiveScopes()
    return anyMatched
  }

  /**
   * Registers handle as a user and returns the scope's shared graph. The only caller,
   * observeStory, already holds this manager's lock.
   */
  private fun acquireScope(scope: StoryScope, handle: ScopeHandle): DependencyGraph {
    // The component is built only on the first acquire of a scope. Later acquires reuse the same
    // instance. The default scope's is the SDK's graph; every other scope gets its own stories.
    val scopeEntry = scopes.getOrPut(scope) {
      ScopeEntry(this, scope, if (scope is DefaultScope) scopeFactory.component else scopeFactory.component.forScope())
    }

    // A new user cancels any pending close of the scope
    synchronized(scopeEntry.manager) {
      scopeEntry.job?.cancel()
      scopeEntry.users += handle
    }
    logger.logMessage("StorytellerScopeManager: acquire=$handle datasource= $scope", "Storyteller")
    logLiveScopes()
    return scopeEntry.scopeInstance
  }

  @Synchronized
  private fun logLiveScopes() {
    logger.logMessage("StorytellerScopeManager: Current live scopes  =======>", "Storyteller")
    // Scopes and users are numbered from 1 in the log.
    scopes.onEachIndexed { i, entry ->
      logger.logMessage("StorytellerScopeManager: ${i+1} scope ${entry.key}", "Storyteller")
      if (entry.value.users.isEmpty()) {
        logger.logMessage("StorytellerScopeManager:  \t--- scheduled to close in 7000 [ms] ---", "Storyteller")
      } else {
        logger.logMessage("StorytellerScopeManager:  \tusers", "Storyteller")
        entry.value.users.onEachIndexed { i, user ->
          logger.logMessage("StorytellerScopeManager:  \t\t${i+1} $user", "Storyteller")
        }
      }
    }
    logger.logMessage("StorytellerScopeManager: <===========", "Storyteller")
  }

  companion object
}
