/*
 * Data binding mapper for a module with no bound layouts of its own. The idLookup table is empty,
 * so both getDataBinder overloads return null and getLayoutId returns 0. Bindings for other
 * modules come from the mappers returned by collectDependencies, which the data binding library
 * consults as well.
 */
package com.pl.barcelona.storyteller;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray idLookup = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so 0 means an unknown layout; with the
        // empty table the tag check never runs.
        int localizedLayoutId = idLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips the lookup and returns null rather than reading views[0].
        if (views != null && views.length != 0) {
            int localizedLayoutId = idLookup.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.cms_entities.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.core.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.data.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.domain.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // Any id other than 0 returns null.
        return (String) BrIdStrings.brIdNames.get(id);
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag and an unknown tag both give 0.
        if (tag != null && (layoutId = (Integer) LayoutIds.layoutIdMap.get(tag)) != null) {
            return layoutId.intValue();
        }
        return 0;
    }
}
