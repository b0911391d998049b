// Stand-in for Groupie (com.xwray.groupie, no registry serves it): DiffUtil over the items of two lists of groups.
package com.xwray.groupie;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Flattens both lists of groups into items. DiffUtil, with moves detected, matches rows by view
 * type and id and compares contents with equals. It asks the old item for a change payload.
 */
final class ItemDiff extends DiffUtil.Callback {
    private final List<Item> oldItems;
    private final List<Item> newItems;

    private ItemDiff(List<Item> oldItems, List<Item> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    static DiffUtil.DiffResult calculate(Collection<? extends Group> oldGroups, Collection<? extends Group> newGroups) {
        return DiffUtil.calculateDiff(new ItemDiff(items(oldGroups), items(newGroups)), true);
    }

    private static List<Item> items(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) items.add(group.getItem(i));
        }
        return items;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).getChangePayload(newItems.get(newItemPosition));
    }
}
