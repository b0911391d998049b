// Stand-in for Groupie (com.xwray.groupie, no registry serves it): a list of groups with an optional header, footer and placeholder (shown while empty).
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {
    @Nullable
    private Group header;
    @Nullable
    private Group footer;
    @Nullable
    private Group placeholder;
    private final List<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;

    // Positions from a diff of the children, moved past the header.
    private final ListUpdateCallback childUpdates = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(getHeaderItemCount() + position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(getHeaderItemCount() + position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            int offset = getHeaderItemCount();
            notifyItemMoved(offset + fromPosition, offset + toPosition);
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            notifyItemRangeChanged(getHeaderItemCount() + position, count, payload);
        }
    };

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(@NonNull Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        addAll(children);
    }

    private boolean isHeaderAndFooterVisible() {
        return !(hideWhenEmpty && children.isEmpty());
    }

    private List<Group> visibleGroups() {
        List<Group> groups = new ArrayList<>();
        if (header != null && isHeaderAndFooterVisible()) groups.add(header);
        if (!children.isEmpty()) groups.addAll(children);
        else if (placeholder != null) groups.add(placeholder);
        if (footer != null && isHeaderAndFooterVisible()) groups.add(footer);
        return groups;
    }

    @Override
    public int getGroupCount() {
        return visibleGroups().size();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return visibleGroups().get(position);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        return visibleGroups().indexOf(group);
    }

    public int getHeaderItemCount() {
        return header != null && isHeaderAndFooterVisible() ? header.getItemCount() : 0;
    }

    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    @Override
    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    public void add(int index, @NonNull Group group) {
        List<Group> one = new ArrayList<>();
        one.add(group);
        addAll(index, one);
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        addAll(children.size(), groups);
    }

    public void addAll(int index, @NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        boolean wasEmpty = children.isEmpty();
        super.addAll(groups);
        int position = getHeaderItemCount() + getItemCount(children.subList(0, index));
        children.addAll(index, groups);
        // When the section goes from empty to non-empty, this stub sends one whole-section change.
        // Groupie's Section instead reports the inserted item range and then reports, as separate
        // ranges, any change to the placeholder, header or footer.
        if (wasEmpty) notifyDataChanged();
        else notifyItemRangeInserted(position, getItemCount(groups));
    }

    @Override
    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        int position = getHeaderItemCount() + getItemCount(children.subList(0, index));
        int count = group.getItemCount();
        children.remove(index);
        super.remove(group);
        // When the last child goes, this stub sends one whole-section change. Groupie's Section
        // reports the removed range and then the placeholder, header or footer changes that follow
        // from the empty state.
        if (children.isEmpty()) notifyDataChanged();
        else notifyItemRangeRemoved(position, count);
    }

    public void clear() {
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        // This stub sends a change even when there were no children. Groupie's Section returns at
        // once on an empty list and otherwise reports the removed children's ranges.
        notifyDataChanged();
    }

    /** Puts the given groups in place of the children; the rows that differ are told apart with DiffUtil. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        List<Group> newChildren = new ArrayList<>(newGroups);
        if (children.isEmpty() || newChildren.isEmpty()) {
            for (Group group : children) group.unregisterGroupDataObserver(this);
            children.clear();
            super.addAll(newChildren);
            children.addAll(newChildren);
            notifyDataChanged();
            return;
        }
        androidx.recyclerview.widget.DiffUtil.DiffResult diff = ItemDiff.calculate(children, newChildren);
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        super.addAll(newChildren);
        children.addAll(newChildren);
        diff.dispatchUpdatesTo(childUpdates);
    }

    public void setHeader(@NonNull Group group) {
        if (header != null) header.unregisterGroupDataObserver(this);
        header = group;
        group.registerGroupDataObserver(this);
        // Setting or removing the header, footer or placeholder sends one whole-section change in
        // this stub. Groupie's Section reports the removed and inserted item ranges instead.
        notifyDataChanged();
    }

    public void removeHeader() {
        if (header == null) return;
        header.unregisterGroupDataObserver(this);
        header = null;
        notifyDataChanged();
    }

    public void setFooter(@NonNull Group group) {
        if (footer != null) footer.unregisterGroupDataObserver(this);
        footer = group;
        group.registerGroupDataObserver(this);
        notifyDataChanged();
    }

    public void removeFooter() {
        if (footer == null) return;
        footer.unregisterGroupDataObserver(this);
        footer = null;
        notifyDataChanged();
    }

    public void setPlaceholder(@NonNull Group group) {
        if (placeholder != null) placeholder.unregisterGroupDataObserver(this);
        placeholder = group;
        group.registerGroupDataObserver(this);
        notifyDataChanged();
    }

    public void removePlaceholder() {
        if (placeholder == null) return;
        placeholder.unregisterGroupDataObserver(this);
        placeholder = null;
        notifyDataChanged();
    }

    public void setHideWhenEmpty(boolean hide) {
        hideWhenEmpty = hide;
        notifyDataChanged();
    }
}
