/*
 * Wraps the hero_gallery layout, whose root is a ConstraintLayout. inflate builds the tree, and
 * bind finds each required child by id and passes them, with the root, to the private constructor.
 * A missing child ends bind with a NullPointerException naming its id, so an instance exists only
 * when all views were found.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

public final class HeroGalleryBinding  implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final AppCompatTextView galleryPicNum;

  @NonNull
  public final ImageView heroGalleryImage;

  @NonNull
  public final AppCompatTextView heroGalleryText;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final LinearLayout heroSubtitle;

  @NonNull
  public final AppCompatTextView heroTimeAgo;

  @NonNull
  public final AppCompatTextView heroTitle;

  /**
   * Same object as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View topBar;

  @NonNull
  public static HeroGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached lets parent supply layout parameters; when attachToParent is true, parent
   * must be non-null because the view is added to it by hand.
   */
  @NonNull
  public static HeroGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hero_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the view that failed. Lookups run
    // from bottom_bar first to top_bar last, so with only top_bar absent, all eight earlier views
    // are found before the error names R.id.top_bar.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.galleryPicNum;
      AppCompatTextView galleryPicNum = ViewBindings.findChildViewById(rootView, id);
      if (galleryPicNum == null) {
        break missingId;
      }

      id = R.id.heroGalleryImage;
      ImageView heroGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (heroGalleryImage == null) {
        break missingId;
      }

      id = R.id.heroGalleryText;
      AppCompatTextView heroGalleryText = ViewBindings.findChildViewById(rootView, id);
      if (heroGalleryText == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.heroSubtitle;
      LinearLayout heroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (heroSubtitle == null) {
        break missingId;
      }

      id = R.id.heroTimeAgo;
      AppCompatTextView heroTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (heroTimeAgo == null) {
        break missingId;
      }

      id = R.id.heroTitle;
      AppCompatTextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      // This cast needs no lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here, after the earlier children were already found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new HeroGalleryBinding((ConstraintLayout) rootView, bottomBar, galleryPicNum,
          heroGalleryImage, heroGalleryText, heroImage, heroSubtitle, heroTimeAgo, heroTitle, root,
          topBar);
    }
    // Resolves the numeric id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private HeroGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
      @NonNull AppCompatTextView galleryPicNum, @NonNull ImageView heroGalleryImage,
      @NonNull AppCompatTextView heroGalleryText, @NonNull ImageView heroImage,
      @NonNull LinearLayout heroSubtitle, @NonNull AppCompatTextView heroTimeAgo,
      @NonNull AppCompatTextView heroTitle, @NonNull ConstraintLayout root, @NonNull View topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.galleryPicNum = galleryPicNum;
    this.heroGalleryImage = heroGalleryImage;
    this.heroGalleryText = heroGalleryText;
    this.heroImage = heroImage;
    this.heroSubtitle = heroSubtitle;
    this.heroTimeAgo = heroTimeAgo;
    this.heroTitle = heroTitle;
    this.root = root;
    this.topBar = topBar;
  }

  /**
   * Returns the root layout, the same object as root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
