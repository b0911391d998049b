package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.R;

/**
 * The layout needs only two views, one of them an included layout bound through LoadingErrorBinding.
 */
public final class StatsBinding implements androidx.viewbinding.ViewBinding {
  public final LoadingErrorBinding loadingInclusion;

  public final RecyclerView statsRecyclerView;

  private final FrameLayout rootView;

  private StatsBinding(FrameLayout rootView, LoadingErrorBinding loadingInclusion,
      RecyclerView statsRecyclerView) {
    this.rootView = rootView;
    this.loadingInclusion = loadingInclusion;
    this.statsRecyclerView = statsRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static StatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StatsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so addView below is the only place the view joins parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558632, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StatsBinding bind(View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.loading_inclusion;
      // Only the included root is checked here; its children are bound by LoadingErrorBinding.bind on
      // the next line.
      View loadingInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingInclusion == null) {
        break missingId;
      }
      LoadingErrorBinding binding_loadingInclusion = LoadingErrorBinding.bind(loadingInclusion);

      id = R.id.stats_recycler_view;
      RecyclerView statsRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statsRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new StatsBinding((FrameLayout) rootView, binding_loadingInclusion,
          statsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
