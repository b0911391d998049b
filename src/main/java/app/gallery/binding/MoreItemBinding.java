/*
 * Wraps the more_item card layout. inflate builds the tree, bind looks up each required child by
 * id in a fixed order and passes them to the private constructor, and getRoot returns the outer
 * CardView. A missing child ends bind with a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

public final class MoreItemBinding  implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView heroGalleryText;

  @NonNull
  public final ImageView moreItemGalleryImage;

  @NonNull
  public final ImageView moreItemImage;

  @NonNull
  public final AppCompatTextView moreItemPicNum;

  @NonNull
  public final AppCompatTextView moreItemTitle;

  /**
   * Unlike the card root, this is a ConstraintLayout found inside it under R.id.root, so it is a
   * separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView timeAgo;

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached lets parent supply layout parameters; when attachToParent is true, parent
   * must be non-null because the view is added to it by hand.
   */
  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast, not looked up, and stored as both rootView and cardView; a root of
      // another type throws ClassCastException before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.heroGalleryText;
      AppCompatTextView heroGalleryText = ViewBindings.findChildViewById(rootView, id);
      if (heroGalleryText == null) {
        break missingId;
      }

      id = R.id.moreItemGalleryImage;
      ImageView moreItemGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (moreItemGalleryImage == null) {
        break missingId;
      }

      id = R.id.moreItemImage;
      ImageView moreItemImage = ViewBindings.findChildViewById(rootView, id);
      if (moreItemImage == null) {
        break missingId;
      }

      id = R.id.moreItemPicNum;
      AppCompatTextView moreItemPicNum = ViewBindings.findChildViewById(rootView, id);
      if (moreItemPicNum == null) {
        break missingId;
      }

      id = R.id.moreItemTitle;
      AppCompatTextView moreItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreItemTitle == null) {
        break missingId;
      }

      // Here root is a child lookup, so a layout lacking R.id.root fails with that id even though
      // the card root exists.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // timeAgo is checked last, so a layout missing both it and moreItemTitle reports only
      // moreItemTitle.
      id = R.id.timeAgo;
      AppCompatTextView timeAgo = ViewBindings.findChildViewById(rootView, id);
      if (timeAgo == null) {
        break missingId;
      }

      return new MoreItemBinding((CardView) rootView, cardView, heroGalleryText,
          moreItemGalleryImage, moreItemImage, moreItemPicNum, moreItemTitle, root, timeAgo);
    }
    // Turns the id held when the block was left into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private MoreItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView heroGalleryText, @NonNull ImageView moreItemGalleryImage,
      @NonNull ImageView moreItemImage, @NonNull AppCompatTextView moreItemPicNum,
      @NonNull AppCompatTextView moreItemTitle, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView timeAgo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.heroGalleryText = heroGalleryText;
    this.moreItemGalleryImage = moreItemGalleryImage;
    this.moreItemImage = moreItemImage;
    this.moreItemPicNum = moreItemPicNum;
    this.moreItemTitle = moreItemTitle;
    this.root = root;
    this.timeAgo = timeAgo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
