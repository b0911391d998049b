/*
 * Gives typed access to the children of a CardView-rooted rating card: labels, a divider, a
 * GradientTextView and an ImageView. bind looks up eight children by id, stops at the first one
 * missing and throws with its resource name. The card root itself is also exposed as ratingsCard.
 * A layout passed to bind directly is checked the same way as one inflated here, since inflate
 * ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pl.barcelona.core.views.GradientTextView;

public final class FanRatingCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView barcaEmojiLabel;

  @NonNull
  public final TextView basedOnLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final GradientTextView fanRating;

  @NonNull
  public final TextView fanRatingLabel;

  @NonNull
  public final ImageView mostUsedEmoji;

  @NonNull
  public final TextView mostUsedLabel;

  /**
   * Holds the same object as rootView, so ratingsCard and getRoot() refer to one CardView.
   */
  @NonNull
  public final CardView ratingsCard;

  @NonNull
  public final TextView totalReviews;

  @NonNull
  public static FanRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here; the card is added to it afterwards only
    // on request.
    View root = inflater.inflate(2131558815, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanRatingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361991;
      TextView barcaEmojiLabel = ViewBindings.findChildViewById(rootView, id);
      if (barcaEmojiLabel == null) {
        break missingId;
      }

      id = 2131362001;
      TextView basedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (basedOnLabel == null) {
        break missingId;
      }

      id = 2131362329;
      // divider is kept as a plain View, so any view type under this id passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362461;
      // findChildViewById returns the found view as the declared type, so a child of another class
      // under this id fails with ClassCastException rather than being reported as missing.
      GradientTextView fanRating = ViewBindings.findChildViewById(rootView, id);
      if (fanRating == null) {
        break missingId;
      }

      id = 2131362462;
      TextView fanRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (fanRatingLabel == null) {
        break missingId;
      }

      id = 2131363098;
      ImageView mostUsedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedEmoji == null) {
        break missingId;
      }

      id = 2131363099;
      TextView mostUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedLabel == null) {
        break missingId;
      }

      // No lookup or null check is needed for ratingsCard because it is the root that was passed
      // in; the cast fails if that root is not a CardView.
      CardView ratingsCard = (CardView) rootView;

      id = 2131364147;
      TextView totalReviews = ViewBindings.findChildViewById(rootView, id);
      if (totalReviews == null) {
        break missingId;
      }

      // rootView is given twice, once as the root and once as ratingsCard.
      return new FanRatingCardBinding((CardView) rootView, barcaEmojiLabel, basedOnLabel, divider,
          fanRating, fanRatingLabel, mostUsedEmoji, mostUsedLabel, ratingsCard, totalReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FanRatingCardBinding(@NonNull CardView rootView, @NonNull TextView barcaEmojiLabel,
      @NonNull TextView basedOnLabel, @NonNull View divider, @NonNull GradientTextView fanRating,
      @NonNull TextView fanRatingLabel, @NonNull ImageView mostUsedEmoji,
      @NonNull TextView mostUsedLabel, @NonNull CardView ratingsCard,
      @NonNull TextView totalReviews) {
    this.rootView = rootView;
    this.barcaEmojiLabel = barcaEmojiLabel;
    this.basedOnLabel = basedOnLabel;
    this.divider = divider;
    this.fanRating = fanRating;
    this.fanRatingLabel = fanRatingLabel;
    this.mostUsedEmoji = mostUsedEmoji;
    this.mostUsedLabel = mostUsedLabel;
    this.ratingsCard = ratingsCard;
    this.totalReviews = totalReviews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
