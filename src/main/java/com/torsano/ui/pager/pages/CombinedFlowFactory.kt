/*
 * Combines the isReady flow with a new UI flow into one flag that is true when ready is true and
 * the UI value is anything but true.
 */
package com.torsano.ui.pager.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.pager.flow.StoryPageViewModel

class CombinedFlowFactory(private val owner: StoryPageViewModel) : () -> Flow<Boolean> {
    override fun invoke(): Flow<Boolean> =
        combine(owner.isReady, owner.createUiFlow()) { ready, uiActive -> ready && uiActive != true }
}
