/*
 * Holds typed references to five children of a layout rooted in a ConstraintLayout: a divider, two
 * text views on either side of a progress bar, and one more label. inflate builds the view tree
 * and passes the root to bind. bind resolves the children in a fixed order and either returns a
 * complete holder or throws naming the first child it could not find.
 */
package com.pl.barcelona.teldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pl.barcelona.teldator.R;

public final class PredictionProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView yourPrediction;

  private PredictionProgressBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView percentage, @NonNull ProgressBar progress, @NonNull TextView score,
      @NonNull TextView yourPrediction) {
    this.rootView = rootView;
    this.divider = divider;
    this.percentage = percentage;
    this.progress = progress;
    this.score = score;
    this.yourPrediction = yourPrediction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent layout params. The caller is responsible for placing
    // it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. Attaching is done only by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(2131558778, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress;
      // The cast to ProgressBar is implied by the variable type, so a view of another class under
      // R.id.progress would fail here rather than returning null.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.yourPrediction;
      TextView yourPrediction = ViewBindings.findChildViewById(rootView, id);
      if (yourPrediction == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, and it still requires the root to be a
      // ConstraintLayout.
      return new PredictionProgressBinding((ConstraintLayout) rootView, divider, percentage,
          progress, score, yourPrediction);
    }
    // id is left at the first failing lookup. For example, if both percentage and score are
    // missing, the message names percentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
