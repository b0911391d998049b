/*
 * Gives typed access to six child views of a CardView card: bottomLine, clapView,
 * selriTiaYoutubeImage, selriTiaYoutubeTime, selriTiaYoutubeTitle and view. The inflate overloads
 * produce the tree and call bind. bind alone calls the private constructor, and only once all six
 * lookups succeed, so no returned binding has a null field. A failed lookup ends in an unchecked
 * NullPointerException naming the first missing ID.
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
 * Binds the YouTube live-blog card: the same views as SelriTiaVideoBinding without a comment text
 * view.
 */
public final class SelriTiaYoutubeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * getRoot returns it as CardView; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final ImageView selriTiaYoutubeImage;

  @NonNull
  public final TextView selriTiaYoutubeTime;

  @NonNull
  public final TextView selriTiaYoutubeTitle;

  @NonNull
  public final View view;

  private SelriTiaYoutubeBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull ClapView clapView, @NonNull ImageView selriTiaYoutubeImage,
      @NonNull TextView selriTiaYoutubeTime, @NonNull TextView selriTiaYoutubeTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clapView = clapView;
    this.selriTiaYoutubeImage = selriTiaYoutubeImage;
    this.selriTiaYoutubeTime = selriTiaYoutubeTime;
    this.selriTiaYoutubeTitle = selriTiaYoutubeTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelriTiaYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelriTiaYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView runs only when attachToParent is true,
    // and then it needs a non-null parent.
    View root = inflater.inflate(2131558737, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelriTiaYoutubeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one so the error path knows which
    // one failed. A layout lacking both selriTiaYoutubeTime and view reports selriTiaYoutubeTime.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clapView;
      ClapView clapView = (ClapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clapView == null) {
        break missingId;
      }

      id = R.id.selriTiaYoutubeImage;
      ImageView selriTiaYoutubeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaYoutubeImage == null) {
        break missingId;
      }

      id = R.id.selriTiaYoutubeTime;
      TextView selriTiaYoutubeTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaYoutubeTime == null) {
        break missingId;
      }

      id = R.id.selriTiaYoutubeTitle;
      TextView selriTiaYoutubeTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaYoutubeTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The CardView cast of the root happens only after all six child lookups have succeeded.
      return new SelriTiaYoutubeBinding((CardView) rootView, bottomLine, clapView, selriTiaYoutubeImage,
          selriTiaYoutubeTime, selriTiaYoutubeTitle, view);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
