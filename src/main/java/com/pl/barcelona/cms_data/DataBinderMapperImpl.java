/*
 * Gives Android data binding this module's mapper. It turns a layout id and its root view or views
 * into a binding, BR ids into names and layout tag names into ids, and it names the mappers of
 * five modules. While bindingIdMap stays empty, both getDataBinder overloads find no entry and
 * return null; the tag check guards only layouts with a positive entry.
 */
package com.pl.barcelona.cms_data;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.lookup.AnswerSlot;
import app.lookup.ActionManager;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray bindingIdMap = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so with the empty map layoutId 5, for
        // example, reads 0 and skips the tag check.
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
        // A null or empty array skips every check and returns null; otherwise only the first
        // view's tag is checked, by the same rule as the single-view overload.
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
        // Capacity 5 matches the five mappers added below, so the list never resizes; each call
        // builds new mapper instances.
        List result = new ArrayList(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.cms_domain.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.cms_entities.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.data.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.domain.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Looks the BR id up in the shared AnswerSlot.names table; the cast needs every stored
        // value to be a String.
        String name = (String)AnswerSlot.names.get(localId);
        return name;
    }

    @Override
    public final int getLayoutId(String localId) {
        // A null name is answered with 0 before any lookup. A name absent from
        // ActionManager.layoutIds also gives 0, because the boxed Integer is null-checked before
        // unboxing, which keeps it from throwing NullPointerException.
        if (localId == null) {
            return 0;
        } else {
            Integer layoutId = (Integer)ActionManager.layoutIds.get(localId);
            return layoutId != null ? layoutId : 0;
        }
    }
}
