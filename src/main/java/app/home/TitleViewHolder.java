/*
 * RecyclerView holder that keeps only the view passed to its constructor.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TitleViewHolder(View view) {
        super(view);
    }
}
