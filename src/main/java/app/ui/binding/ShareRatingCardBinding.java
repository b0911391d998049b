/*
 * View binding for the share rating card layout. It inflates the layout, looks up each required
 * child view by id and exposes the views as final fields. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and then call bind. bind needs every
 * child id to be present and the root to be a CardView. A missing child throws
 * NullPointerException naming that id's resource name, and a root of another type fails the
 * CardView cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pl.barcelona.R;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareRatingCardBinding implements ViewBinding {
  /**
   * The inflated layout root. It is the same object as yourRatingCard.
   */
  private final CardView rootView;

  public final LottieAnimationView animation;

  public final ImageView awayTeamBadge;

  public final TextView awayTeamName;

  public final TextView competition;

  public final ImageView gradientBackgroundButtons;

  public final ImageView homeTeamBadge;

  public final TextView homeTeamName;

  public final ImageView myEmoji;

  public final TextView rating;

  public final TextView ratingLabel;

  public final View rectangle;

  public final TextView result;

  public final ConstraintLayout shareContainer;

  public final TextView yourLabel;

  /**
   * The root view itself, cast to CardView; it has no separate child lookup.
   */
  public final CardView yourRatingCard;

  private ShareRatingCardBinding(CardView rootView, LottieAnimationView animation,
      ImageView awayTeamBadge, TextView awayTeamName,
      TextView competition, ImageView gradientBackgroundButtons,
      ImageView homeTeamBadge, TextView homeTeamName,
      ImageView myEmoji, TextView rating, TextView ratingLabel,
      View rectangle, TextView result, ConstraintLayout shareContainer,
      TextView yourLabel, CardView yourRatingCard) {
    this.rootView = rootView;
    this.animation = animation;
    this.awayTeamBadge = awayTeamBadge;
    this.awayTeamName = awayTeamName;
    this.competition = competition;
    this.gradientBackgroundButtons = gradientBackgroundButtons;
    this.homeTeamBadge = homeTeamBadge;
    this.homeTeamName = homeTeamName;
    this.myEmoji = myEmoji;
    this.rating = rating;
    this.ratingLabel = ratingLabel;
    this.rectangle = rectangle;
    this.result = result;
    this.shareContainer = shareContainer;
    this.yourLabel = yourLabel;
    this.yourRatingCard = yourRatingCard;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attaching, so the root is created without a containing view.
   */
  public static ShareRatingCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareRatingCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually below. Inflating with attach set to true would
    // return the parent, while bind needs the layout root.
    View root = inflater.inflate(R.layout.share_rating_card, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareRatingCardBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break the error message can name the view
    // that was missing.
    int id;
    // Each lookup leaves this labeled block at its first null. Lookups run in field order, so only
    // the first missing id is reported.
    missingId: {
      id = R.id.animation;
      // The cast throws ClassCastException if the view with this id has a different type.
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.awayTeamBadge;
      ImageView awayTeamBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBadge == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.competition;
      TextView competition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.gradientBackgroundButtons;
      ImageView gradientBackgroundButtons = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradientBackgroundButtons == null) {
        break missingId;
      }

      id = R.id.homeTeamBadge;
      ImageView homeTeamBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBadge == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.myEmoji;
      ImageView myEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myEmoji == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      TextView ratingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.rectangle;
      // A plain View is enough here, so there is no cast.
      View rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      ConstraintLayout shareContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.yourLabel;
      TextView yourLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yourLabel == null) {
        break missingId;
      }

      // The root view itself is the rating card.
      CardView yourRatingCard = (CardView) rootView;

      // Reached only when every lookup above returned a view.
      return new ShareRatingCardBinding((CardView) rootView, animation, awayTeamBadge, awayTeamName,
          competition, gradientBackgroundButtons, homeTeamBadge, homeTeamName, myEmoji, rating,
          ratingLabel, rectangle, result, shareContainer, yourLabel, yourRatingCard);
    }
    // Converts the numeric id into its resource name for the message. getResourceName throws if
    // the id cannot be found in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
