/*
 * Focus item for Compose content that reports visibility from its enabled flag, so FocusManager's
 * tab cycle skips a disabled item. focus and unfocus only flip focusedState, which Compose readers
 * observe, and activate runs the given callback.
 */
package ui.focus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Focus item for Compose content; [focusedState] tells whether it is focused.
 *
 * @see ViewFocusItem
 */
class ComposeFocusItem : FloatingPanelItem {

    var enabled: Boolean

    val onActivate: () -> Unit

    constructor(onActivate: () -> Unit, enabled: Boolean) : super() {
        this.onActivate = onActivate
        this.enabled = enabled
    }

    val focusedState: MutableState<Boolean> = mutableStateOf(false)

    override fun activate() {
        onActivate()
    }

    override fun isVisibleOnScreen(): Boolean {
        return enabled
    }

    override fun focus() {
        focusedState.value = true
    }

    override fun unfocus() {
        focusedState.value = false
    }

}
