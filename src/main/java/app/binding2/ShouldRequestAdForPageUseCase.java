/*
 * Binds a layout whose root is a NestedScrollView containing two included sub-layouts, a title row
 * and a RecyclerView. The inflate overloads lead to bind, which wraps each included view in its
 * own binding type and looks up the remaining children. Success ends at the private constructor,
 * and any missing view ends in a NullPointerException that names its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.R;
import com.pl.barcelona.core.views.GradientTextView;

public final class ShouldRequestAdForPageUseCase implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field holds a LoadingErrorBinding built in bind from the included view's own subtree. It
   * is not the raw view.
   */
  @NonNull
  public final LoadingErrorBinding loadingInclusion;

  @NonNull
  public final NestedScrollBinding noContentAvailableMessage;

  @NonNull
  public final LinearLayout photosTitle;

  @NonNull
  public final GradientTextView photosTitle1;

  /**
   * The field name does not match its id: bind fills it from R.id.player_photos_recycler.
   */
  @NonNull
  public final RecyclerView pritaLorRecycler;

  /**
   * This is the root itself, cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public static ShouldRequestAdForPageUseCase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShouldRequestAdForPageUseCase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private ShouldRequestAdForPageUseCase(@NonNull NestedScrollView rootView,
      @NonNull LoadingErrorBinding loadingInclusion,
      @NonNull NestedScrollBinding noContentAvailableMessage, @NonNull LinearLayout photosTitle,
      @NonNull GradientTextView photosTitle1, @NonNull RecyclerView pritaLorRecycler,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.loadingInclusion = loadingInclusion;
    this.noContentAvailableMessage = noContentAvailableMessage;
    this.photosTitle = photosTitle;
    this.photosTitle1 = photosTitle1;
    this.pritaLorRecycler = pritaLorRecycler;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ShouldRequestAdForPageUseCase bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.loading_inclusion;
      View loadingInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // The two included views are checked with nested ifs rather than break statements. Either
      // form reaches the throw below with id set to the lookup that returned null.
      if (loadingInclusion != null) {
        // The sub-binding is built before the next lookup. Its bind call runs on the included view
        // even if a later lookup in this method then fails.
        LoadingErrorBinding binding_loadingInclusion = LoadingErrorBinding.bind(loadingInclusion);
        id = R.id.no_content_available_message;
        View noContentAvailableMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (noContentAvailableMessage != null) {
          NestedScrollBinding binding_noContentAvailableMessage = NestedScrollBinding.bind(noContentAvailableMessage);
          id = R.id.photos_title;
          LinearLayout photosTitle = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (photosTitle == null) {
            break missingId;
          }

          id = R.id.photos_title_1;
          GradientTextView photosTitle1 = (GradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (photosTitle1 == null) {
            break missingId;
          }

          // A missing recycler is reported under the name player_photos_recycler, because that is
          // the id set here.
          id = R.id.player_photos_recycler;
          RecyclerView pritaLorRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (pritaLorRecycler == null) {
            break missingId;
          }

          // The root is taken by cast rather than by lookup. A root that is not a NestedScrollView
          // throws ClassCastException here.
          NestedScrollView scrollView = (NestedScrollView) rootView;

          return new ShouldRequestAdForPageUseCase((NestedScrollView) rootView, binding_loadingInclusion,
              binding_noContentAvailableMessage, photosTitle, photosTitle1, pritaLorRecycler,
              scrollView);
        }
      }
    }
    // If loading_inclusion itself is missing, no other lookup has run, so the message names
    // loading_inclusion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
