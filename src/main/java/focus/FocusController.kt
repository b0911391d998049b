package focus

/** The keyboard focus controller, under the name its reset coroutine gives it. */
typealias FocusController = ui.focus.FocusManager
