/*
 * Data binding mapper for a module with no bindings of its own: both getDataBinder overloads
 * return null. BR ids and layout tags are looked up in shared tables, and the base adapters'
 * mapper is its only dependency.
 */
package com.pl.barcelona.data;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.keys.EmptyMapHolder;
import app.keys.SparseKeyNames;

import java.util.ArrayList;
import java.util.List;

/** Data binding mapper of a module that has no layouts of its own: it binds nothing itself. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single dependency added below.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return (String) SparseKeyNames.names.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from the map both end up as 0.
        Integer layoutId = tag == null ? null : (Integer) EmptyMapHolder.map.get(tag);
        return layoutId != null ? layoutId : 0;
    }
}
