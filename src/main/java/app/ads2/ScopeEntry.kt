/*
 * Holds one story scope's dependency graph and the handles using it. When the last handle is
 * released, it launches a close task on the manager's coroutine scope.
 */
package app.ads2

import di.DependencyGraph
import com.torsano.data.ScopeCloseTask
import com.torsano.data.ScopeHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScopeEntry(
  val manager: ScopeManager,
  val scope: StoryScope,
  val scopeInstance: DependencyGraph,
) {
  var job: Job? = null
  val users: MutableSet<ScopeHandle> = mutableSetOf()

  fun release(handle: ScopeHandle) {
    synchronized(manager) {
      if (!users.remove(handle)) return
      // Once the last user is gone, schedule the scope to be closed
      if (users.isEmpty()) {
        // Cancels any earlier close job, so at most one close job per entry is pending.
        job?.cancel()
        job = manager.coroutineScope.launch(block = ScopeCloseTask(manager, this))
      }
    }
  }
}
