package widget.adapter

/**
 * The widget list of a screen (match-centre stats, player news and videos, matches landing): each
 * row is an AdapterItem added with addWidget.
 */
class VideosAdapter : WidgetAdapter() {

    /** The rows, in display order. */
    val items: List<WidgetEntry>
        get() = entries

    /** Rebinds the row of the widget with this id, as AdapterItem.updateOn does. */
    fun notifyItemAt(widgetId: Int) = updateWidget(widgetId, null, false)
}
