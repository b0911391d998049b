// Stand-in for Groupie (com.xwray.groupie, no registry serves it): a RecyclerView adapter over a list of groups; each item gives its layout and binds its view.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Flattens its top-level groups into adapter positions: an item's position is the item counts of
 * the groups before its own, plus its position inside that group. A group's local changes are
 * shifted the same way. onChanged differs: this stub answers with notifyDataSetChanged, so every
 * row rebinds. Groupie instead reports an item-range change over only that group's rows, from its
 * start position for its item count. onCreateViewHolder inflates the layout of the item whose view
 * type was asked last, and it scans all rows when that item no longer matches.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    @Nullable
    private OnItemClickListener onItemClickListener;
    // The item whose view type was asked last: onCreateViewHolder inflates its layout.
    @Nullable
    private Item lastItemForViewTypeLookup;

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void add(@NonNull Group group) {
        int position = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    public void add(int index, @NonNull Group group) {
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        notifyItemRangeInserted(getAdapterPosition(group), group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int position = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            groups.add(group);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(position, count);
    }

    public void remove(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index < 0) return;
        int position = getAdapterPosition(group);
        groups.remove(index);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    /** Puts the given groups in place of the adapter's; the rows that differ are told apart with DiffUtil. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        androidx.recyclerview.widget.DiffUtil.DiffResult diff = ItemDiff.calculate(groups, newGroups);
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            groups.add(group);
        }
        diff.dispatchUpdatesTo(this);
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getGroupAtAdapterPosition(int position) {
        return getGroup(getItem(position));
    }

    /** The top-level group that holds the item; IndexOutOfBoundsException when none does. */
    @NonNull
    public Group getGroup(@NonNull Item item) {
        for (Group group : groups) {
            if (group.getPosition(item) >= 0) return group;
        }
        throw new IndexOutOfBoundsException("No group contains " + item);
    }

    public int getAdapterPosition(@NonNull Item item) {
        int start = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) return start + position;
            start += group.getItemCount();
        }
        return -1;
    }

    public int getAdapterPosition(@NonNull Group group) {
        int start = 0;
        for (Group g : groups) {
            if (g == group) return start;
            start += g.getItemCount();
        }
        return -1;
    }

    @NonNull
    public Item getItem(int position) {
        int start = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < start + size) return group.getItem(position - start);
            start += size;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + start + " items");
    }

    @NonNull
    public Item getItem(@NonNull VH holder) {
        return holder.getItem();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    private Item itemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item<VH> item = itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // the payload form below does the work
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item<VH> item = getItem(position);
        item.bind(holder, position, payloads, onItemClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item<VH> item = holder.getItem();
        if (item != null) item.unbind(holder);
    }

    // The changes of a top-level group, moved to adapter positions.
    @Override
    public void onChanged(@NonNull Group group) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int start = getAdapterPosition(group);
        notifyItemMoved(start + fromPosition, start + toPosition);
    }
}
