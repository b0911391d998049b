/*
 * Binds the news_list layout: a FrameLayout root holding an endless recycler and two included
 * layouts, one for loading and error states and one for an empty-state view. inflate builds the
 * tree and calls bind. bind finds each child below the root and binds the includes through
 * LoadingErrorBinding2.bind and NestedScrollBinding.bind. It throws a NullPointerException that
 * names the first id it cannot find, at this level or inside an include.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pl.barcelona.R;
import com.pl.barcelona.core.view.EndlessRecyclerView;

public final class NewsListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the include, so its loading, error and retry views are reached through
   * this one object.
   */
  @NonNull
  public final LoadingErrorBinding2 loadingInclusion;

  @NonNull
  public final EndlessRecyclerView mcInfoRecycler;

  /**
   * Holds the NestedScrollBinding of the include found under newsEmptyText, not the View found
   * under that id.
   */
  @NonNull
  public final NestedScrollBinding newsEmptyText;

  private NewsListBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingErrorBinding2 loadingInclusion,
      @NonNull EndlessRecyclerView mcInfoRecycler, @NonNull NestedScrollBinding newsEmptyText) {
    this.rootView = rootView;
    this.loadingInclusion = loadingInclusion;
    this.mcInfoRecycler = mcInfoRecycler;
    this.newsEmptyText = newsEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done below so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run from loadingInclusion to newsEmptyText, and the first missing one decides the id
    // in the error.
    missingId: {
      id = R.id.loadingInclusion;
      View loadingInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loadingInclusion);
      if (loadingInclusion == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside loading_error throws from
      // LoadingErrorBinding2.bind before mcInfoRecycler is looked up.
      LoadingErrorBinding2 binding_loadingInclusion = LoadingErrorBinding2.bind(loadingInclusion);

      id = R.id.mcInfoRecycler;
      EndlessRecyclerView mcInfoRecycler = (EndlessRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.mcInfoRecycler);
      if (mcInfoRecycler == null) {
        break missingId;
      }

      id = R.id.newsEmptyText;
      View newsEmptyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.newsEmptyText);
      if (newsEmptyText == null) {
        break missingId;
      }
      NestedScrollBinding binding_newsEmptyText = NestedScrollBinding.bind(newsEmptyText);

      // The root must be a FrameLayout; any other root type throws ClassCastException here, after
      // every lookup has passed.
      return new NewsListBinding((FrameLayout) rootView, binding_loadingInclusion, mcInfoRecycler,
          binding_newsEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
