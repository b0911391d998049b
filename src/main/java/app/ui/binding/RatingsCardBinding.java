/*
 * Exposes fourteen children of a CardView-rooted ratings card as final typed fields. They include
 * text views for averages, counts and the viewer's own rating, plus footer, title and ratings
 * containers. bind checks every child by id before building anything, so a binding either has all
 * fourteen views or is never created. The first missing child, in ascending id order, is named in
 * the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView avgFanRating;

  @NonNull
  public final TextView avgFanRatingText;

  @NonNull
  public final TextView basedOn;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView guessThe;

  @NonNull
  public final TextView matchReviewsText;

  @NonNull
  public final TextView outOf10;

  @NonNull
  public final LinearLayout ratings;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView yourRating;

  @NonNull
  public final TextView yourRatingText;

  @NonNull
  public static RatingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation; with attach false the
    // card stays detached until addView below.
    View root = inflater.inflate(2131558709, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. When a lookup returns null, the break keeps it and
    // the code after the block turns it into the message.
    int id;
    missingId: {
      id = 2131361975;
      TextView avgFanRating = ViewBindings.findChildViewById(rootView, id);
      if (avgFanRating == null) {
        break missingId;
      }

      id = 2131361976;
      TextView avgFanRatingText = ViewBindings.findChildViewById(rootView, id);
      if (avgFanRatingText == null) {
        break missingId;
      }

      id = 2131362000;
      TextView basedOn = ViewBindings.findChildViewById(rootView, id);
      if (basedOn == null) {
        break missingId;
      }

      // footer, footerText, guessThe, score and title use the same ids as the other card bindings
      // in this package, so all of these cards expect to share those children.
      id = 2131362603;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362604;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362657;
      TextView guessThe = ViewBindings.findChildViewById(rootView, id);
      if (guessThe == null) {
        break missingId;
      }

      id = 2131363017;
      TextView matchReviewsText = ViewBindings.findChildViewById(rootView, id);
      if (matchReviewsText == null) {
        break missingId;
      }

      id = 2131363281;
      TextView outOf10 = ViewBindings.findChildViewById(rootView, id);
      if (outOf10 == null) {
        break missingId;
      }

      // The declared type decides the cast, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      id = 2131363424;
      LinearLayout ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = 2131363497;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = 2131364119;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131364144;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = 2131364320;
      TextView yourRating = ViewBindings.findChildViewById(rootView, id);
      if (yourRating == null) {
        break missingId;
      }

      id = 2131364323;
      TextView yourRatingText = ViewBindings.findChildViewById(rootView, id);
      if (yourRatingText == null) {
        break missingId;
      }

      // Fifteen arguments: the root cast to CardView followed by the fourteen children in the same
      // order as the fields.
      return new RatingsCardBinding((CardView) rootView, avgFanRating, avgFanRatingText, basedOn,
          footer, footerText, guessThe, matchReviewsText, outOf10, ratings, score, title, total,
          yourRating, yourRatingText);
    }
    // With, say, only yourRatingText absent, every earlier lookup succeeds and the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private RatingsCardBinding(@NonNull CardView rootView, @NonNull TextView avgFanRating,
      @NonNull TextView avgFanRatingText, @NonNull TextView basedOn, @NonNull LinearLayout footer,
      @NonNull TextView footerText, @NonNull TextView guessThe,
      @NonNull TextView matchReviewsText, @NonNull TextView outOf10,
      @NonNull LinearLayout ratings, @NonNull TextView score, @NonNull LinearLayout title,
      @NonNull TextView total, @NonNull TextView yourRating,
      @NonNull TextView yourRatingText) {
    // All fields are final and set once here; the constructor is private, so every instance comes
    // out of bind with each field non-null.
    this.rootView = rootView;
    this.avgFanRating = avgFanRating;
    this.avgFanRatingText = avgFanRatingText;
    this.basedOn = basedOn;
    this.footer = footer;
    this.footerText = footerText;
    this.guessThe = guessThe;
    this.matchReviewsText = matchReviewsText;
    this.outOf10 = outOf10;
    this.ratings = ratings;
    this.score = score;
    this.title = title;
    this.total = total;
    this.yourRating = yourRating;
    this.yourRatingText = yourRatingText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
