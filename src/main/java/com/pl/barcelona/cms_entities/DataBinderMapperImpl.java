/*
 * Provides the data binding mapper for this module, which depends only on the base adapters
 * mapper. Names for BR ids come from SparseKeyNames.names, and layout ids for tag names come from
 * EmptyMapHolder.map. getDataBinder returns null in both overloads and throws only when a layout
 * with a positive bindingIdMap entry has an untagged root view.
 */
package com.pl.barcelona.cms_entities;

import app.keys.SparseKeyNames;
import app.keys.EmptyMapHolder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray bindingIdMap = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v, int layoutId) {
        // An absent layout gives 0 from the lookup, so any layoutId skips the tag test while the
        // map is empty.
        int localizedBindingId = bindingIdMap.get(layoutId);
        if (localizedBindingId > 0) {
            Object tag = v.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards views[0] against a null or empty array; such input simply yields null.
        if (views != null && views.length != 0) {
            int localizedBindingId = bindingIdMap.get(layoutId);
            if (localizedBindingId > 0) {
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
        // One slot, for the single base adapters mapper; no other module's mapper is listed here.
        List result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Reads SparseKeyNames.names, not the AnswerSlot table the cms_data and cms_domain mappers
        // use; the cast requires a String value.
        String name = (String)SparseKeyNames.names.get(localId);
        return name;
    }

    @Override
    public final int getLayoutId(String localId) {
        // Both a null name and a name with no entry give 0; the null check on the boxed value
        // keeps unboxing from throwing.
        if (localId == null) {
            return 0;
        } else {
            Integer layoutId = (Integer)EmptyMapHolder.map.get(localId);
            return layoutId != null ? layoutId : 0;
        }
    }
}
