/*
 * Calls LifecycleListenerEffect again with the captured onEvent handler and default mask. The
 * given flags are replaced by the captured changed mask, with its lowest bit set and passed
 * through updateChangedFlags.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.Lifecycle

internal class LifecycleListenerEffect3(
    private val changed: Int,
    private val default: Int,
    private val onEvent: (Lifecycle.Event) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) = LifecycleListenerEffect(onEvent, composer, updateChangedFlags(changed or 1), default)
}
