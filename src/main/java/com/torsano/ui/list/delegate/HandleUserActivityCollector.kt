/*
 * Adapts a user-activity callback into a suspend invoke that ignores its scope and calls it.
 */
package com.torsano.ui.list.delegate

import kotlinx.coroutines.CoroutineScope

internal class HandleUserActivityCollector(
    private val userActivityCallback: () -> Unit
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        userActivityCallback()
    }
}
