/*
 * Binds a layout whose root is a FrameLayout and gives typed access to two of its children, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up both children by id, throws an exception naming the first one
 * missing, and otherwise calls the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pl.barcelona.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FixturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fixturesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FixturesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fixturesRecyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.fixturesRecyclerView = fixturesRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself is returned. The integer literal is the
    // layout resource passed to the inflater.
    View root = inflater.inflate(2131558634, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fixturesRecyclerView;
      RecyclerView fixturesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fixturesRecyclerView == null) {
        break missingId;
      }

      // Looked up after the RecyclerView, so when both ids are missing the message names
      // fixturesRecyclerView.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found; a root of another
      // class throws ClassCastException here.
      return new FixturesBinding((FrameLayout) rootView, fixturesRecyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
