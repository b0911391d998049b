/*
 * Exposes sixteen children of a layout rooted in a CardView, including two badge images and two
 * name texts, as public final fields. inflate produces the view tree, and bind walks a fixed list
 * of ids to fill every field before calling the private constructor. If any lookup returns null,
 * bind stops at that point and throws with the resource name, so a partially built holder is never
 * returned. Two fields take their ids from snake_case resource names rather than names matching
 * the field.
 */
package com.pl.barcelona.teldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pl.barcelona.teldator.R;

public final class ResultCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView awayTeamBadge;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerText;

  /**
   * Filled from R.id.full_time_result, not from an id spelled like the field. Renaming either side
   * must keep this lookup in step.
   */
  @NonNull
  public final TextView fullTimeResult;

  @NonNull
  public final TextView guessThe;

  @NonNull
  public final ImageView homeTeamBadge;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView prediction;

  @NonNull
  public final TextView predictionResult;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView score;

  /**
   * Declared as a ConstraintLayout, so the view under R.id.something must be one, or the
   * assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout something;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView your;

  /**
   * Filled from R.id.your_prediction_title. As with fullTimeResult, the id and field names differ
   * in spelling.
   */
  @NonNull
  public final LinearLayout yourPredictionTitle;

  /**
   * Private and called only from bind. The argument order matches the lookup order in bind, so
   * adding a child means updating both places.
   */
  private ResultCardBinding(@NonNull CardView rootView, @NonNull ImageView awayTeamBadge,
      @NonNull TextView awayTeamName, @NonNull LinearLayout footer, @NonNull TextView footerText,
      @NonNull TextView fullTimeResult, @NonNull TextView guessThe, @NonNull ImageView homeTeamBadge,
      @NonNull TextView homeTeamName, @NonNull TextView prediction,
      @NonNull TextView predictionResult, @NonNull TextView result, @NonNull TextView score,
      @NonNull ConstraintLayout something, @NonNull LinearLayout title, @NonNull TextView your,
      @NonNull LinearLayout yourPredictionTitle) {
    this.rootView = rootView;
    this.awayTeamBadge = awayTeamBadge;
    this.awayTeamName = awayTeamName;
    this.footer = footer;
    this.footerText = footerText;
    this.fullTimeResult = fullTimeResult;
    this.guessThe = guessThe;
    this.homeTeamBadge = homeTeamBadge;
    this.homeTeamName = homeTeamName;
    this.prediction = prediction;
    this.predictionResult = predictionResult;
    this.result = result;
    this.score = score;
    this.something = something;
    this.title = title;
    this.your = your;
    this.yourPredictionTitle = yourPredictionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs layout params. The addView below attaches the root
    // only if requested, and fails if the parent is null.
    View root = inflater.inflate(2131558701, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error below.
    int id;
    // Sixteen lookups run in the order of the fields. Stopping early means later children are
    // never searched once one is missing.
    missingId: {
      id = R.id.awayTeamBadge;
      ImageView awayTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBadge == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.full_time_result;
      TextView fullTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeResult == null) {
        break missingId;
      }

      id = R.id.guessThe;
      TextView guessThe = ViewBindings.findChildViewById(rootView, id);
      if (guessThe == null) {
        break missingId;
      }

      id = R.id.homeTeamBadge;
      ImageView homeTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBadge == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.prediction;
      TextView prediction = ViewBindings.findChildViewById(rootView, id);
      if (prediction == null) {
        break missingId;
      }

      id = R.id.predictionResult;
      TextView predictionResult = ViewBindings.findChildViewById(rootView, id);
      if (predictionResult == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.something;
      ConstraintLayout something = ViewBindings.findChildViewById(rootView, id);
      if (something == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.your;
      TextView your = ViewBindings.findChildViewById(rootView, id);
      if (your == null) {
        break missingId;
      }

      id = R.id.your_prediction_title;
      LinearLayout yourPredictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourPredictionTitle == null) {
        break missingId;
      }

      // Runs only when all sixteen children exist. A root that is not a CardView still throws
      // ClassCastException here.
      return new ResultCardBinding((CardView) rootView, awayTeamBadge, awayTeamName, footer,
          footerText, fullTimeResult, guessThe, homeTeamBadge, homeTeamName, prediction,
          predictionResult, result, score, something, title, your, yourPredictionTitle);
    }
    // Reports only the first gap. With homeTeamBadge and title both missing, homeTeamBadge is
    // named, because it is checked seventh and title fourteenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
