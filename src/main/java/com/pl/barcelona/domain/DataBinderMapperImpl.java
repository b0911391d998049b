/*
 * Maps layout ids and tags to data bindings for the framework's DataBinderMapper lookup. Neither
 * getDataBinder overload ever builds a binding: each returns null or throws. The shared bindingIds
 * table decides when a view without a tag is an error.
 */
package com.pl.barcelona.domain;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.keys.SparseKeyNames;
import app.keys.EmptyMapHolder;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray bindingIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id with no entry, so only ids mapped to a positive
        // value reach the tag check.
        if (bindingIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked. A null or empty array, an unmapped layout or a
        // tagged first view gives null; anything else throws.
        if (views == null || views.length == 0 || bindingIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) SparseKeyNames.names.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // The lookup inside the condition runs only for a non-null tag, and a tag with no entry
        // also yields 0.
        if (tag == null || (layoutId = (Integer) EmptyMapHolder.map.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }
}
