/*
 * Resolves the two data-bound layouts of this module to their binding classes. getDataBinder maps
 * a layout id through layoutIds to a local case 1 or 2, checks the root view's tag against the
 * expected layout tag, and then builds SubscriptionBindingImpl or ProgressBindingImpl. getLayoutId
 * goes the other way through LayoutIds.layoutIdMap. collectDependencies lists the mappers of the
 * modules this one builds on.
 */
package com.pl.barcelona.subscriptions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ProgressBindingImpl;
import app.ui.binding2.SubscriptionBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        // Keys are the same layout ids that LayoutIds stores, and the values are the local case
        // numbers the switch uses.
        sparseIntArray.put(2131558652, 1);
        sparseIntArray.put(2131558664, 2);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent window, View view, int layoutId) {
        // A missing key reads as 0, so a layout outside this module returns null without touching
        // the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: layout id 2131558652 maps to 1; a root tagged layout/fragment_products_0
            // gets a SubscriptionBindingImpl, and any other tag throws IllegalArgumentException
            // naming the tag it received.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/fragment_products_0".equals(tag)) {
                        return new SubscriptionBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_subscription_success_0".equals(tag)) {
                        return new ProgressBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscription_success is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent window, View[] views, int layoutId) {
        // For a known layout, this overload only checks that the first view has a tag, and it
        // returns null in every case.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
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
        ArrayList result = new ArrayList(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.cms_data.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.cms_domain.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.cms_entities.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.core.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.data.DataBinderMapperImpl());
        result.add(new com.pl.barcelona.domain.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int id) {
        String tmpVal = (String) BrIdStrings.brIdNames.get(id);
        return tmpVal;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // Example: layout/fragment_subscription_success_0 returns 2131558664, while a null or
        // unknown tag returns 0.
        if (tag != null && (tmpVal = (Integer) LayoutIds.layoutIdMap.get(tag)) != null) {
            return tmpVal.intValue();
        }
        return 0;
    }
}
