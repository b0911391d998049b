package ui.focus

/**
 * One item that keyboard focus can move to: it is shown focused, unfocused, and activated by
 * Enter.
 */
interface FloatingPanelItem {
    fun activate()

    fun isVisibleOnScreen(): Boolean

    fun focus()

    fun unfocus()
}
