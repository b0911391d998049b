/*
 * Wraps the gallery_item card layout. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id and passes them all to the private constructor, so every
 * public field is set once and is never null. A missing child stops bind with a
 * NullPointerException naming the first id not found, and the root view itself doubles as
 * cardView.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

public final class GalleryItemBinding  implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView galleryCover;

  @NonNull
  public final AppCompatTextView gallerySize;

  @NonNull
  public final AppCompatTextView gallerySubtitle;

  @NonNull
  public final AppCompatTextView galleryTimeAgo;

  @NonNull
  public final AppCompatTextView galleryTitle;

  @NonNull
  public final ImageView heroGalleryImage;

  @NonNull
  public final AppCompatTextView heroGalleryText;

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the view
   * by hand when attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, since it is cast without a check and also returned as cardView.
   */
  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are looked up in a fixed order and id is updated before each lookup, so on a break
    // it holds the first missing one. For example, with cover, size and subtitle present and
    // galleryTimeAgo absent, the message names R.id.galleryTimeAgo and the later ids are never
    // checked.
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.galleryCover;
      ImageView galleryCover = ViewBindings.findChildViewById(rootView, id);
      if (galleryCover == null) {
        break missingId;
      }

      id = R.id.gallerySize;
      AppCompatTextView gallerySize = ViewBindings.findChildViewById(rootView, id);
      if (gallerySize == null) {
        break missingId;
      }

      id = R.id.gallerySubtitle;
      AppCompatTextView gallerySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gallerySubtitle == null) {
        break missingId;
      }

      id = R.id.galleryTimeAgo;
      AppCompatTextView galleryTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (galleryTimeAgo == null) {
        break missingId;
      }

      id = R.id.galleryTitle;
      AppCompatTextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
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

      return new GalleryItemBinding((CardView) rootView, cardView, galleryCover, gallerySize,
          gallerySubtitle, galleryTimeAgo, galleryTitle, heroGalleryImage, heroGalleryText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private GalleryItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView galleryCover, @NonNull AppCompatTextView gallerySize,
      @NonNull AppCompatTextView gallerySubtitle, @NonNull AppCompatTextView galleryTimeAgo,
      @NonNull AppCompatTextView galleryTitle, @NonNull ImageView heroGalleryImage,
      @NonNull AppCompatTextView heroGalleryText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.galleryCover = galleryCover;
    this.gallerySize = gallerySize;
    this.gallerySubtitle = gallerySubtitle;
    this.galleryTimeAgo = galleryTimeAgo;
    this.galleryTitle = galleryTitle;
    this.heroGalleryImage = heroGalleryImage;
    this.heroGalleryText = heroGalleryText;
  }

  /**
   * Returns the same CardView exposed as cardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
