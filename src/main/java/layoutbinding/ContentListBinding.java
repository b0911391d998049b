/*
 * Abstract data-binding class for a content list screen. It holds the container, empty-state view,
 * endless recycler, refresh layout and an included toolbar binding, each assigned once by the
 * constructor. Static inflate and bind methods create an instance through ViewDataBinding with one
 * fixed layout id. They use DataBindingUtil's default component unless one is passed to a
 * deprecated overload.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ToolbarBinding;

import com.pl.barcelona.core.views.EmptyStateView;
import com.pl.barcelona.core.view.EndlessRecyclerView;

public abstract class ContentListBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final EndlessRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The toolbar comes from an included layout, so it is exposed as its own ToolbarBinding rather
   * than as a view.
   */
  @NonNull
  public final ToolbarBinding toolbarInclusion;

  /**
   * The subclass passes views in this parameter order, so any reordering must be repeated in its
   * constructor call.
   */
  public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, EmptyStateView emptyView, EndlessRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, ToolbarBinding toolbarInclusion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarInclusion = toolbarInclusion;
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Every factory here passes the same layout id, so a change to it must be made in each one.
    return (ContentListBinding) ViewDataBinding.inflateInternal(inflater, 2131558640, null, false, bindingComponent);
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ContentListBinding) ViewDataBinding.inflateInternal(inflater, 2131558640, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ContentListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // This overload is marked Nullable, unlike the one-argument bind, so it may return null.
    return (ContentListBinding) bind(bindingComponent, view, 2131558640);
  }
}
