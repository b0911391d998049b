/*
 * Holds the seven child views of a CardView card and builds them from either a fresh inflation or
 * an existing view tree. Both inflate overloads end in bind, which checks bottomLine, clapView,
 * the image, selriTiaVideoComment, selriTiaVideoTime, selriTiaVideoTitle and view in that order.
 * bind throws a NullPointerException naming the first ID it cannot find. The constructor is
 * private and only bind calls it, so every binding has all seven fields set.
 */
package app.binding2;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.pl.barcelona.core.views.ClapView;

/**
 * Binds the video live-blog card. Field names follow the view IDs, so the image is looked up under
 * selriTiaPhotoImage, not a Video-prefixed ID.
 */
public final class SelriTiaVideoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final ImageView selriTiaPhotoImage;

  @NonNull
  public final TextView selriTiaVideoComment;

  @NonNull
  public final TextView selriTiaVideoTime;

  @NonNull
  public final TextView selriTiaVideoTitle;

  /**
   * A generic View found under the ID view; bind checks its type only as far as View.
   */
  @NonNull
  public final View view;

  private SelriTiaVideoBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull ClapView clapView, @NonNull ImageView selriTiaPhotoImage,
      @NonNull TextView selriTiaVideoComment, @NonNull TextView selriTiaVideoTime,
      @NonNull TextView selriTiaVideoTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clapView = clapView;
    this.selriTiaPhotoImage = selriTiaPhotoImage;
    this.selriTiaVideoComment = selriTiaVideoComment;
    this.selriTiaVideoTime = selriTiaVideoTime;
    this.selriTiaVideoTitle = selriTiaVideoTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelriTiaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into layout params until
    // the root is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelriTiaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558736, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelriTiaVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clapView;
      // If the view with this ID is not a ClapView, this cast throws ClassCastException and bind
      // does not return.
      ClapView clapView = (ClapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clapView == null) {
        break missingId;
      }

      id = R.id.selriTiaPhotoImage;
      ImageView selriTiaPhotoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaPhotoImage == null) {
        break missingId;
      }

      id = R.id.selriTiaVideoComment;
      TextView selriTiaVideoComment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaVideoComment == null) {
        break missingId;
      }

      id = R.id.selriTiaVideoTime;
      TextView selriTiaVideoTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaVideoTime == null) {
        break missingId;
      }

      id = R.id.selriTiaVideoTitle;
      TextView selriTiaVideoTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaVideoTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new SelriTiaVideoBinding((CardView) rootView, bottomLine, clapView, selriTiaPhotoImage,
          selriTiaVideoComment, selriTiaVideoTime, selriTiaVideoTitle, view);
    }
    // Reached only through a break, so id holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
