/*
 * Binds the news layout: bind looks up the navigation host container under the root and keeps it
 * together with the root, cast to FrameLayout, which getRoot returns.
 */
package newsbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pl.barcelona.R;

/**
 * Holds the views of the news layout: the container of the news screens' navigation host.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView newsNavigationFragment;

  private FragmentNewsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView newsNavigationFragment) {
    this.rootView = rootView;
    this.newsNavigationFragment = newsNavigationFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id = R.id.news_navigation_fragment;
    FragmentContainerView newsNavigationFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    // A missing container is reported by its resource name in a NullPointerException, so no
    // binding is ever left with a null field.
    if (newsNavigationFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new FragmentNewsBinding((FrameLayout) rootView, newsNavigationFragment);
  }
}
