package widget.adapter;

import app.ui.adapter.AdapterItem;

/**
 * Immutable pairing of an adapter-assigned widget id with the AdapterItem that renders it.
 */
public final class WidgetEntry {

    public final int widgetId;
    public final AdapterItem presenter;

    public WidgetEntry(int widgetId, AdapterItem presenter) {
        this.widgetId = widgetId;
        this.presenter = presenter;
    }
}
