// Stand-in for Groupie (com.xwray.groupie, no registry serves it): hears the changes of a group, positions local to it.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface GroupDataObserver {
    void onChanged(@NonNull Group group);

    void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload);

    void onItemMoved(@NonNull Group group, int fromPosition, int toPosition);
}
