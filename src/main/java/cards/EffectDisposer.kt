package cards

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ends a lifecycle listener effect: disposing removes [observer] from [owner]'s lifecycle, so
 * [onEvent] gets no more events. Kind 0 is the only kind its callers use.
 */
class EffectDisposer(
    val onEvent: (Lifecycle.Event) -> Unit,
    val owner: LifecycleOwner,
    val kind: Int,
    val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
