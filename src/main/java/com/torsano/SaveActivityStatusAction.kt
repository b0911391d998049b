/*
 * A suspend action that ignores its scope and syncs user activity through the dependency graph's
 * save-user-activity-status use case.
 */
package com.torsano

import di.DependencyGraph
import kotlinx.coroutines.CoroutineScope

internal object SaveActivityStatusAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DependencyGraph.getInstance().saveUserActivityStatusUseCase.get().syncUserActivity()
    }
}
