// Stand-in for Groupie (com.xwray.groupie, no registry serves it): the RecyclerView holder of one item's view.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    /** Called by the adapter: remembers the item and passes clicks on the root view to the listener. */
    public void bind(@NonNull Item item, @Nullable OnItemClickListener onItemClickListener) {
        this.item = item;
        if (onItemClickListener != null) {
            itemView.setOnClickListener(v -> {
                if (this.item != null) onItemClickListener.onItemClick(this.item, v);
            });
        }
    }

    public void unbind() {
        itemView.setOnClickListener(null);
        item = null;
    }

    public Item getItem() {
        return item;
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }
}
