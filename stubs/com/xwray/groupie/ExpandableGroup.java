// Stand-in for Groupie (com.xwray.groupie, no registry serves it): a heading group whose children show only while expanded.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows the heading group always and the children only while expanded, counting the heading as row
 * 0, so child i starts after it. Each add, remove or toggle reports to the observers only the rows
 * that appear or vanish.
 */
public class ExpandableGroup extends NestedGroup {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(@NonNull Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        expandableItem.registerGroupDataObserver(this);
        if (expandableItem instanceof ExpandableItem) ((ExpandableItem) expandableItem).setExpandableGroup(this);
    }

    @Override
    public void add(@NonNull Group group) {
        super.add(group);
        int position = getItemCount();
        children.add(group);
        if (isExpanded) notifyItemRangeInserted(position, group.getItemCount());
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) add(group);
    }

    @Override
    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        int position = parent.getItemCount() + getItemCount(children.subList(0, index));
        children.remove(index);
        super.remove(group);
        if (isExpanded) notifyItemRangeRemoved(position, group.getItemCount());
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        if (isExpanded != expanded) onToggleExpanded();
    }

    /** Shows or hides the children, telling the parent which rows came or went. */
    public void onToggleExpanded() {
        int oldCount = getItemCount();
        isExpanded = !isExpanded;
        int newCount = getItemCount();
        if (oldCount > newCount) notifyItemRangeRemoved(newCount, oldCount - newCount);
        else notifyItemRangeInserted(oldCount, newCount - oldCount);
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        if (group == parent) return 0;
        int index = children.indexOf(group);
        return index >= 0 && isExpanded ? index + 1 : -1;
    }
}
