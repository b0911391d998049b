/*
 * Binds a ConstraintLayout-rooted layout with a RecyclerView and a toolbar, both required. inflate
 * creates the layout and calls bind. bind finds and casts each view, then returns the holder, or
 * throws naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.R;

public final class RecyclerToolbarBinding implements androidx.viewbinding.ViewBinding {
  public final RecyclerView recyclerView;

  /**
   * This is the platform android.widget.Toolbar, so the view under this id must be that class or a
   * subclass of it for the cast in bind to succeed.
   */
  public final Toolbar toolbar;

  private final ConstraintLayout rootView;

  private RecyclerToolbarBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558633, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerToolbarBinding bind(View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The recycler view is checked first. If both views are missing, the message names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after both children have been found.
      return new RecyclerToolbarBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
