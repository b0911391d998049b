/*
 * Data-binding mapper that creates no bindings of its own: both getDataBinder overloads return
 * null after an optional tag check, id-to-name and tag-to-layout lookups read the static tables in
 * BrIdNames and LayoutIds, and collectDependencies hands back seven other mappers for the library
 * to consult.
 */
package com.pl.barcelona.nam;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids that require a tagged root view; SparseIntArray.get returns 0 for an absent key, so
   * only ids stored with a positive value reach the tag check.
   */
  public static final SparseIntArray bindingIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                          int layoutId) {
    if(bindingIds.get(layoutId) > 0) {
      if (view.getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                          int layoutId) {
    // A null or empty array returns before views[0] is read, so no index exception is raised.
    if(views == null || views.length == 0) return null;
    if(bindingIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // List order follows the order of the adds; capacity 7 equals the number of adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pl.barcelona.cms_entities.DataBinderMapperImpl());
    result.add(new com.pl.barcelona.core.DataBinderMapperImpl());
    result.add(new com.pl.barcelona.data.DataBinderMapperImpl());
    result.add(new com.pl.barcelona.domain.DataBinderMapperImpl());
    result.add(new com.pl.barcelona.nam_data.DataBinderMapperImpl());
    result.add(new com.pl.barcelona.nam_domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return (String) BrIdNames.names.get(localId);
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map yields null, which becomes 0 instead of being unboxed into a
    // NullPointerException.
    Integer layoutId = (Integer) LayoutIds.ids.get(tag);
    return layoutId == null ? 0 : layoutId;
  }
}
