package ui.focus

/**
 * A screen that may run keyboard focus navigation: [focusManager] is its FocusManager while a
 * hardware keyboard is attached, and null otherwise.
 */
interface ActivityCallbackHost {
    val focusManager: FocusManager?
}
