/*
 * Data binding base class for the list layout, giving typed access to its ConstraintLayout root,
 * up toolbar, swipe-to-refresh container, RecyclerView and empty state view. Each inflate or bind
 * overload ends in ViewDataBinding with R.layout.list, which creates the concrete subclass whose
 * constructor fills these fields.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pl.barcelona.R;
import com.pl.barcelona.core.views.EmptyStateView;

public abstract class ListBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final EmptyStateView emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar upToolbar;

    /**
     * Arguments are stored as given; the subclass shown passes 0 for localFieldCount because it
     * observes nothing.
     */
    public ListBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, EmptyStateView emptyStateView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.container = constraintLayout;
        this.emptyView = emptyStateView;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.upToolbar = toolbar;
    }

    /**
     * Falls back to the default component from DataBindingUtil, null unless one was set.
     */
    public static ListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast relies on R.layout.list mapping to a ListBinding subclass.
        return (ListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list, viewGroup, attachToParent, obj);
    }

    public static ListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent means no container layout params; the caller attaches the root.
        return (ListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list, null, false, obj);
    }

    public static ListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListBinding bind(View view, Object obj) {
        // The view must come from the list layout for the returned binding to be a ListBinding.
        return (ListBinding) ViewDataBinding.bind(obj, view, R.layout.list);
    }
}
