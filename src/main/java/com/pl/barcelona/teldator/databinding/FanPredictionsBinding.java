/*
 * Binds two text views inside a ConstraintLayout root. inflate creates the layout and then
 * delegates to bind, which finds both children by id and constructs the holder only if both exist.
 * Otherwise it throws with the missing id's name.
 */
package com.pl.barcelona.teldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pl.barcelona.teldator.R;

public final class FanPredictionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fanEntries;

  @NonNull
  public final TextView topPredictions;

  private FanPredictionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fanEntries,
      @NonNull TextView topPredictions) {
    this.rootView = rootView;
    this.fanEntries = fanEntries;
    this.topPredictions = topPredictions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanPredictionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanPredictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params. Adding the root to the parent is
    // left to the attachToParent check that follows.
    View root = inflater.inflate(2131558779, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanPredictionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.fanEntries;
      TextView fanEntries = ViewBindings.findChildViewById(rootView, id);
      if (fanEntries == null) {
        break missingId;
      }

      id = R.id.topPredictions;
      TextView topPredictions = ViewBindings.findChildViewById(rootView, id);
      if (topPredictions == null) {
        break missingId;
      }

      // Both children were found. The root must be a ConstraintLayout for this cast to succeed.
      return new FanPredictionsBinding((ConstraintLayout) rootView, fanEntries, topPredictions);
    }
    // If fanEntries and topPredictions are both missing, only fanEntries, the first checked, is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
