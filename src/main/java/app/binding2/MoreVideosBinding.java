/*
 * Wraps a layout with a ConstraintLayout root that holds a RecyclerView and a GradientTextView
 * title, giving each a final field. The inflate overloads lead to bind, which finds the two
 * children by id and then calls the private constructor. Any missing child ends in a
 * NullPointerException that names its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.R;
import com.pl.barcelona.core.views.GradientTextView;

public final class MoreVideosBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreVideos;

  @NonNull
  public final GradientTextView moreVideosTitle1;

  @NonNull
  public static MoreVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(2131559058, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private MoreVideosBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView moreVideos,
      @NonNull GradientTextView moreVideosTitle1) {
    this.rootView = rootView;
    this.moreVideos = moreVideos;
    this.moreVideosTitle1 = moreVideosTitle1;
  }

  @NonNull
  public static MoreVideosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // If more_videos is missing, control leaves the block with id still set to more_videos. The
    // message then names that id even if the title is missing too.
    missingId: {
      id = R.id.more_videos;
      RecyclerView moreVideos = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreVideos == null) {
        break missingId;
      }

      id = R.id.more_videos_title_1;
      GradientTextView moreVideosTitle1 = (GradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreVideosTitle1 == null) {
        break missingId;
      }

      // The root is stored through a cast. A root of any type other than ConstraintLayout throws
      // ClassCastException here after both lookups have succeeded.
      return new MoreVideosBinding((ConstraintLayout) rootView, moreVideos, moreVideosTitle1);
    }
    // getResourceName gives the package-qualified name of the failing id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
