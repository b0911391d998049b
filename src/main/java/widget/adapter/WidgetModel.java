/*
 * Base for presenters, offering optional bind hooks, a required view-holder factory, a data object
 * and a priority; isUpdatedRequired compares stored and incoming data with equals.
 */
package widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class WidgetModel {

    private Object data;

    private int priority;

    /**
     * The default does nothing, so subclasses bind only when they override it.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty implementation. To override as required.
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Returns true when either side is null, so two nulls also count as changed; otherwise it
     * returns true only when equals fails.
     */
    public boolean isUpdatedRequired(Object data) {
        // null check avoids npe
        return this.data == null || data == null || !this.data.equals(data);
    }

    public int getPriority() {
        return priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }
}
