// Stand-in for Groupie (com.xwray.groupie, no registry serves it): a click on an item's view.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull Item<?> item, @NonNull View view);
}
