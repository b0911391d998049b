/*
 * Suspends while feeding each lifecycle event to an ApplicationLifecycleCollector for this view
 * model.
 */
package com.torsano.ui.compose.components.cards

import cards.ApplicationLifecycleCollector

internal suspend fun CardCollectionViewModel.setupReloadOnForeground() {
    lifecycleEvents.collect(ApplicationLifecycleCollector(this))
}
