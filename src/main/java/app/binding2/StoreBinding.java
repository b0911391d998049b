/*
 * Binds the store layout, a FrameLayout root with a TabLayout, a StoreViewPager and an included
 * toolbar, to typed fields. inflate creates the tree and calls bind. bind finds the tab layout and
 * pager by id, finds the toolbar include's root and binds it with ToolbarBinding from
 * app.databinding, and then builds the instance. The first missing view is reported by resource
 * name in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.pl.barcelona.R;
import com.pl.barcelona.store.StoreViewPager;

import app.databinding.ToolbarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout storeTabLayout;

  /**
   * Typed as the app's own StoreViewPager, so bind casts the found view to that class.
   */
  @NonNull
  public final StoreViewPager storeViewPager;

  @NonNull
  public final ToolbarBinding toolbarInclusion;

  private StoreBinding(@NonNull FrameLayout rootView, @NonNull TabLayout storeTabLayout,
      @NonNull StoreViewPager storeViewPager, @NonNull ToolbarBinding toolbarInclusion) {
    this.rootView = rootView;
    this.storeTabLayout = storeTabLayout;
    this.storeViewPager = storeViewPager;
    this.toolbarInclusion = toolbarInclusion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.storeTabLayout;
      TabLayout storeTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeTabLayout == null) {
        break missingId;
      }

      id = R.id.storeViewPager;
      StoreViewPager storeViewPager = (StoreViewPager) ViewBindings.findChildViewById(rootView, id);
      if (storeViewPager == null) {
        break missingId;
      }

      id = R.id.toolbarInclusion;
      View toolbarInclusion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclusion == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own lookups on the include, so a missing toolbar child is
      // reported by that binding, not here.
      ToolbarBinding binding_toolbarInclusion = ToolbarBinding.bind(toolbarInclusion);

      // All three lookups passed; the root must be a FrameLayout for this cast.
      return new StoreBinding((FrameLayout) rootView, storeTabLayout, storeViewPager,
          binding_toolbarInclusion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
