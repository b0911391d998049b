/*
 * Binds a FrameLayout-rooted screen with two included sub-layouts, a plain decoration view and an
 * EndlessRecyclerView. bind walks the ids in order, and each include root is passed directly to
 * its nested binding's bind as soon as it is found. A missing id ends in a NullPointerException
 * carrying its resource name. inflate builds the tree from a fixed layout resource and then runs
 * bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pl.barcelona.R;
import com.pl.barcelona.core.view.EndlessRecyclerView;

public final class SelriTiaBinding implements androidx.viewbinding.ViewBinding {
  /**
   * A nested binding built from the include's root view. Code reaches the included views through
   * its fields.
   */
  public final LoadingErrorBinding errorLayoutInclusion;

  public final NestedScrollBinding selriTiaEmptyText;

  /**
   * Typed as plain View, so any view class under its id satisfies bind.
   */
  public final View mcSelriTiaDecoration;

  public final EndlessRecyclerView mcSelriTiaRecycler;

  private final FrameLayout rootView;

  private SelriTiaBinding(FrameLayout rootView, LoadingErrorBinding errorLayoutInclusion,
      NestedScrollBinding selriTiaEmptyText, View mcSelriTiaDecoration,
      EndlessRecyclerView mcSelriTiaRecycler) {
    this.rootView = rootView;
    this.errorLayoutInclusion = errorLayoutInclusion;
    this.selriTiaEmptyText = selriTiaEmptyText;
    this.mcSelriTiaDecoration = mcSelriTiaDecoration;
    this.mcSelriTiaRecycler = mcSelriTiaRecycler;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SelriTiaBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to add the detached root.
    return inflate(inflater, null, false);
  }

  public static SelriTiaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then calling addView means bind always gets this layout's own root.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(2131558630, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelriTiaBinding bind(View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.error_layout_inclusion;
      // There is no cast for an include: its root only has to exist, and its children are bound by
      // LoadingErrorBinding.bind.
      View errorLayoutInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutInclusion == null) {
        break missingId;
      }
      LoadingErrorBinding binding_errorLayoutInclusion = LoadingErrorBinding.bind(errorLayoutInclusion);

      id = R.id.live_blog_empty_text;
      // The same rule applies here, with NestedScrollBinding taking over the include's children.
      View selriTiaEmptyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaEmptyText == null) {
        break missingId;
      }
      NestedScrollBinding binding_selriTiaEmptyText = NestedScrollBinding.bind(selriTiaEmptyText);

      id = R.id.mc_live_blog_decoration;
      // There is no cast, so the lookup fails only when the id is absent, never because of the
      // view's class.
      View mcSelriTiaDecoration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mcSelriTiaDecoration == null) {
        break missingId;
      }

      id = R.id.mc_live_blog_recycler;
      // The view must be an EndlessRecyclerView or a subclass, or the cast throws
      // ClassCastException.
      EndlessRecyclerView mcSelriTiaRecycler = (EndlessRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mcSelriTiaRecycler == null) {
        break missingId;
      }

      // Reached only after both nested bindings and both views are obtained. The FrameLayout cast
      // of the root happens here.
      return new SelriTiaBinding((FrameLayout) rootView, binding_errorLayoutInclusion,
          binding_selriTiaEmptyText, mcSelriTiaDecoration, mcSelriTiaRecycler);
    }
    // id is the one whose lookup returned null. Exceptions thrown inside the two nested binds
    // leave the method before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
