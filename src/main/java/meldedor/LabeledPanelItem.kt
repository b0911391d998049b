package meldedor

import ui.focus.FloatingPanelItem

/** A focusable item that carries the text screen readers announce for it. */
interface LabeledPanelItem : FloatingPanelItem {
    val label: String
}
