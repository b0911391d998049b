/*
 * Gives typed access to the views of one card layout. inflate builds the tree and passes its root
 * to bind, which finds each required child by ID and wraps the included duration subtree in a
 * VideoDurationBinding. bind stops at the first child that is absent and throws. The root is
 * stored twice, as rootView behind getRoot and as the public field root, both the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView articleTimeAgo;

  @NonNull
  public final ImageView eyeIcon;

  /**
   * Not found by ID: bind takes it from the view it was given, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView videoCategory;

  /**
   * Nested binding over the included duration view, built inside bind as soon as that view is
   * found.
   */
  @NonNull
  public final VideoDurationBinding videoDurationInclusion;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final AppCompatTextView videoTitle;

  @NonNull
  public final TextView videoViewsValue;

  @NonNull
  public final TextView viewsText;

  private VideoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView articleTimeAgo, @NonNull ImageView eyeIcon,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView videoCategory,
      @NonNull VideoDurationBinding videoDurationInclusion, @NonNull ImageView videoImage,
      @NonNull AppCompatTextView videoTitle, @NonNull TextView videoViewsValue,
      @NonNull TextView viewsText) {
    this.rootView = rootView;
    this.articleTimeAgo = articleTimeAgo;
    this.eyeIcon = eyeIcon;
    this.root = root;
    this.videoCategory = videoCategory;
    this.videoDurationInclusion = videoDurationInclusion;
    this.videoImage = videoImage;
    this.videoTitle = videoTitle;
    this.videoViewsValue = videoViewsValue;
    this.viewsText = viewsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the bound root is the inflated view itself. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(2131559020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // A break from this block skips to the throw, with id holding the lookup that failed.
    missingId: {
      id = 2131361954;
      AppCompatTextView articleTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (articleTimeAgo == null) {
        break missingId;
      }

      id = 2131362457;
      ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      // Casting here, before the remaining lookups, means a root that is not a ConstraintLayout
      // fails with ClassCastException even if every later child exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131364223;
      AppCompatTextView videoCategory = ViewBindings.findChildViewById(rootView, id);
      if (videoCategory == null) {
        break missingId;
      }

      id = 2131364241;
      View videoDurationInclusion = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationInclusion == null) {
        break missingId;
      }
      // This runs between lookups, so a failure inside the included subtree surfaces before
      // videoImage and the later views are checked.
      VideoDurationBinding binding_videoDurationInclusion = VideoDurationBinding.bind(videoDurationInclusion);

      id = 2131364226;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = 2131364238;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = 2131364239;
      TextView videoViewsValue = ViewBindings.findChildViewById(rootView, id);
      if (videoViewsValue == null) {
        break missingId;
      }

      id = 2131364284;
      TextView viewsText = ViewBindings.findChildViewById(rootView, id);
      if (viewsText == null) {
        break missingId;
      }

      // The same root appears twice in this call, once as rootView and once as root.
      return new VideoCardBinding((ConstraintLayout) rootView, articleTimeAgo, eyeIcon, root,
          videoCategory, binding_videoDurationInclusion, videoImage, videoTitle, videoViewsValue,
          viewsText);
    }
    // getResourceName maps the stored numeric ID back to a resource name for the message. For
    // example, if only viewsText is absent, every earlier lookup passed and id holds its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
