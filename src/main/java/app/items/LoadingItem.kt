package app.items

/** The loading row of a list is the progress item. */
typealias LoadingItem = app.ui.items.ProgressItem
