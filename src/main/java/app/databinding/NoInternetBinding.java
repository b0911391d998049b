/*
 * Binds the no_internet layout. inflate builds the tree and hands its root to bind. bind finds
 * three child views by id and throws with the name of the first missing one, then wraps them with
 * the root. progressLayout is the root ConstraintLayout under a second name, so both refer to one
 * object.
 */
package app.databinding;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkAgainLabel;

  @NonNull
  public final ImageView noInternetImage;

  @NonNull
  public final TextView noInternetLabel;

  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * Private, so instances come only from bind, after all three lookups succeeded.
   */
  private NoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkAgainLabel,
      @NonNull ImageView noInternetImage, @NonNull TextView noInternetLabel,
      @NonNull ConstraintLayout progressLayout) {
    this.rootView = rootView;
    this.checkAgainLabel = checkAgainLabel;
    this.noInternetImage = noInternetImage;
    this.noInternetLabel = noInternetLabel;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root itself; attaching to parent,
    // if requested, is done explicitly next.
    View root = inflater.inflate(R.layout.no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.checkAgainLabel;
      TextView checkAgainLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkAgainLabel == null) {
        break missingId;
      }

      id = R.id.noInternetImage;
      ImageView noInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImage == null) {
        break missingId;
      }

      id = R.id.noInternetLabel;
      TextView noInternetLabel = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLabel == null) {
        break missingId;
      }

      // The cast comes after the three child checks, so a missing child is reported before a wrong
      // root type would be detected.
      ConstraintLayout progressLayout = (ConstraintLayout) rootView;

      return new NoInternetBinding((ConstraintLayout) rootView, checkAgainLabel, noInternetImage,
          noInternetLabel, progressLayout);
    }
    // id holds whichever of checkAgainLabel, noInternetImage or noInternetLabel failed, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
