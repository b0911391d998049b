/*
 * RecyclerView adapter that keeps an ordered list of WidgetEntry objects, each pairing a generated
 * id with an AdapterItem that does the view work. addWidget assigns ids and registers one view
 * type per presenter class, keyed by the id of the first widget of that class. getItemViewType and
 * onCreateViewHolder use that table to map between positions, view types and presenters.
 * removeWidget and updateWidget find entries by id and send the matching notify call.
 */
package widget.adapter;

import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AdapterItem;

import java.util.ArrayList;
import java.util.List;

public abstract class WidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<WidgetEntry> entries = new ArrayList<>();
    public final SparseArray<Class<? extends AdapterItem>> viewTypes = new SparseArray<>();
    /**
     * Pre-incremented before each use, so ids start at 1 and stay clear of the -1 that the other
     * methods treat as no widget.
     */
    public int lastId;

    /**
     * Position -1 appends; any other position inserts there and must lie within 0..size, or
     * ArrayList throws IndexOutOfBoundsException.
     */
    public final int addWidget(int position, AdapterItem item) {
        if (position == -1) entries.add(new WidgetEntry(++lastId, item));
        else entries.add(position, new WidgetEntry(++lastId, item));
        boolean duplicateFound = false;
        // Classes are matched exactly, so a subclass of a registered class gets its own view type.
        for (int i = 0; i < viewTypes.size(); i++) {
            if (viewTypes.get(viewTypes.keyAt(i)).equals(item.getClass())) {
                duplicateFound = true;
                break;
            }
        }
        // Example: the first item of class X gets id 3, so view type 3 maps to X; a later X with
        // id 7 reuses type 3.
        if (!duplicateFound) viewTypes.put(lastId, item.getClass());
        notifyItemInserted(position == -1 ? entries.size() - 1 : position);
        return lastId;
    }

    public final void removeWidget(final int widgetId) {
        if (widgetId == -1) {
            Log.d("c", "No widget to remove. No id (-1).");
            return;
        }
        int position = -1;
        for (int i = 0, size = entries.size(); i < size; i++) {
            if (entries.get(i).widgetId == widgetId) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            Log.d("c", "No position found for the specified widgetId: " + widgetId);
            return;
        }
        // The view type registered under a removed id stays in viewTypes, so other widgets of that
        // class still resolve to it.
        entries.remove(position);
        notifyItemRemoved(position);
    }

    public final void updateWidget(int widgetId, Object data, boolean partialUpdate) {
        if (widgetId == -1) {
            Log.d("c", "Nothing to update. Invalid widgetId: -1");
            return;
        }
        // Entries are not changed here; the new data reaches the presenter only as the payload in
        // the partial case. An unknown id produces no notify and no log.
        for (int i = 0, size = entries.size(); i < size; i++) {
            final WidgetEntry entry = entries.get(i);
            if (entry.widgetId == widgetId) {
                if (partialUpdate) {
                    notifyItemChanged(i, data);
                } else {
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < entries.size() && entries.get(position) != null) {
            entries.get(position).presenter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView's default for this overload calls the two-argument bind, so presenters
        // receive both calls.
        super.onBindViewHolder(holder, position, payloads);
        if (position < entries.size() && entries.get(position) != null) {
            entries.get(position).presenter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends AdapterItem> clazz = viewTypes.get(viewType);
        // Returns the holder from the first entry whose presenter is the registered class or a
        // subclass of it; an unknown type yields null.
        if (clazz != null) for (WidgetEntry entry : entries) {
            if (clazz.isAssignableFrom(entry.presenter.getClass())) {
                return entry.presenter.onCreateViewHolder(parent, viewType);
            }
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return entries.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < entries.size()) {
            Class<? extends AdapterItem> presenterClass = entries.get(position).presenter.getClass();
            for (int i = 0; i < viewTypes.size(); i++) {
                int viewType = viewTypes.keyAt(i);
                if (viewTypes.get(viewType).equals(presenterClass)) {
                    return viewType;
                }
            }
        }
        // A position past the end, or a class with no registered type, falls back to view type 0.
        return 0;
    }

    @SuppressWarnings({"unused"})
    public final int indexOf(AdapterItem widget) {
        for (int i = 0, size = entries.size(); i < size; i++) {
            if (widget.equals(entries.get(i).presenter)) return i;
        }
        return -1;
    }
}
