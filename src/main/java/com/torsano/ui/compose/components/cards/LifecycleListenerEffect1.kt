/*
 * Lifecycle handler that does nothing and ignores every event it is given.
 */
package com.torsano.ui.compose.components.cards

import androidx.lifecycle.Lifecycle

internal object LifecycleListenerEffect1 : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {}
}
