/*
 * RecyclerView holder that only wraps its item view, adding no fields.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public ActionViewHolder(View view) {
        super(view);
    }
}
