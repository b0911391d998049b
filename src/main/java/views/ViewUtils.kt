package views

/** The classic views' visibility helpers, under the name some of their users give them. */
typealias ViewUtils = ui.ViewUtils
