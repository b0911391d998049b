/*
 * View binding for a hero item layout rooted at a ConstraintLayout. It finds the image, gradient,
 * tag, time and title views by id and keeps them in final fields. inflate creates the view and
 * passes it to bind. bind checks each required child in turn and either builds the binding or
 * throws an exception that names the first missing view.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class HeroItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View heroGradient1;

  @NonNull
  public final ImageView heroGradient2;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final AppCompatTextView heroTag;

  @NonNull
  public final View heroTagImage;

  @NonNull
  public final AppCompatTextView heroTimeAgo;

  @NonNull
  public final AppCompatTextView heroTitle;

  /**
   * Holds the same ConstraintLayout as rootView, so root and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  private HeroItemBinding(@NonNull ConstraintLayout rootView, @NonNull View heroGradient1,
      @NonNull ImageView heroGradient2, @NonNull ImageView heroImage,
      @NonNull AppCompatTextView heroTag, @NonNull View heroTagImage,
      @NonNull AppCompatTextView heroTimeAgo, @NonNull AppCompatTextView heroTitle,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.heroGradient1 = heroGradient1;
    this.heroGradient2 = heroGradient2;
    this.heroImage = heroImage;
    this.heroTag = heroTag;
    this.heroTagImage = heroTagImage;
    this.heroTimeAgo = heroTimeAgo;
    this.heroTitle = heroTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the item itself, and it is added to
    // parent by hand when requested.
    View root = inflater.inflate(2131558677, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labeled block is left early it still holds the id
    // that failed. For example, if both gradients are found but the image is not, id holds the
    // image's id, the remaining lookups are skipped, and the message names that resource.
    int id;
    missingId: {
      id = 2131362685;
      View heroGradient1 = ViewFinder.findChildViewById(rootView, id);
      if (heroGradient1 == null) {
        break missingId;
      }

      id = 2131362686;
      // A view found under this id but of another type fails the cast with ClassCastException
      // instead of producing the missing-view message.
      ImageView heroGradient2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (heroGradient2 == null) {
        break missingId;
      }

      id = 2131362687;
      ImageView heroImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = 2131362689;
      AppCompatTextView heroTag = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (heroTag == null) {
        break missingId;
      }

      id = 2131362690;
      View heroTagImage = ViewFinder.findChildViewById(rootView, id);
      if (heroTagImage == null) {
        break missingId;
      }

      id = 2131362691;
      AppCompatTextView heroTimeAgo = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (heroTimeAgo == null) {
        break missingId;
      }

      id = 2131362692;
      AppCompatTextView heroTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new HeroItemBinding((ConstraintLayout) rootView, heroGradient1, heroGradient2,
          heroImage, heroTag, heroTagImage, heroTimeAgo, heroTitle, root);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
