/*
 * Binds thirteen children of a ConstraintLayout root: a divider plus three parallel groups for
 * draws, loses and wins. Each group is made of a label TextView, a ProgressBar, a plain background
 * View and a value TextView. inflate creates the tree and delegates to bind. bind looks up every
 * child in field order and builds the holder only when all are present, otherwise throwing with
 * the name of the first missing id. All fields are final and are set once by the private
 * constructor.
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

public final class StatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The first of four draws views. The loses and wins fields that follow use the same four types
   * in the same order, so each group has the same shape.
   */
  @NonNull
  public final TextView draws;

  @NonNull
  public final ProgressBar drawsProgress;

  /**
   * Typed as plain View, so any view kind with R.id.drawsProgressBackground passes bind. The same
   * holds for the loses and wins backgrounds.
   */
  @NonNull
  public final View drawsProgressBackground;

  @NonNull
  public final TextView drawsValue;

  @NonNull
  public final TextView loses;

  @NonNull
  public final ProgressBar losesProgress;

  @NonNull
  public final View losesProgressBackground;

  @NonNull
  public final TextView losesValue;

  @NonNull
  public final TextView wins;

  @NonNull
  public final ProgressBar winsProgress;

  @NonNull
  public final View winsProgressBackground;

  @NonNull
  public final TextView winsValue;

  /**
   * Its argument order follows the lookup order in bind: divider first, then the draws, loses and
   * wins groups in turn.
   */
  private StatsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView draws, @NonNull ProgressBar drawsProgress,
      @NonNull View drawsProgressBackground, @NonNull TextView drawsValue, @NonNull TextView loses,
      @NonNull ProgressBar losesProgress, @NonNull View losesProgressBackground,
      @NonNull TextView losesValue, @NonNull TextView wins, @NonNull ProgressBar winsProgress,
      @NonNull View winsProgressBackground, @NonNull TextView winsValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.draws = draws;
    this.drawsProgress = drawsProgress;
    this.drawsProgressBackground = drawsProgressBackground;
    this.drawsValue = drawsValue;
    this.loses = loses;
    this.losesProgress = losesProgress;
    this.losesProgressBackground = losesProgressBackground;
    this.losesValue = losesValue;
    this.wins = wins;
    this.winsProgress = winsProgress;
    this.winsProgressBackground = winsProgressBackground;
    this.winsValue = winsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with no parent layout params. Placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation is kept unattached, and the root is added only by the explicit addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(2131558741, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error below.
    int id;
    // Lookups go divider first, then draws, loses and wins. That order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.draws;
      TextView draws = ViewBindings.findChildViewById(rootView, id);
      if (draws == null) {
        break missingId;
      }

      id = R.id.drawsProgress;
      ProgressBar drawsProgress = ViewBindings.findChildViewById(rootView, id);
      if (drawsProgress == null) {
        break missingId;
      }

      id = R.id.drawsProgressBackground;
      // Found as a plain View, so this lookup cannot fail because of the class of the matching
      // view, only because it is absent.
      View drawsProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (drawsProgressBackground == null) {
        break missingId;
      }

      id = R.id.drawsValue;
      TextView drawsValue = ViewBindings.findChildViewById(rootView, id);
      if (drawsValue == null) {
        break missingId;
      }

      id = R.id.loses;
      TextView loses = ViewBindings.findChildViewById(rootView, id);
      if (loses == null) {
        break missingId;
      }

      id = R.id.losesProgress;
      ProgressBar losesProgress = ViewBindings.findChildViewById(rootView, id);
      if (losesProgress == null) {
        break missingId;
      }

      id = R.id.losesProgressBackground;
      View losesProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (losesProgressBackground == null) {
        break missingId;
      }

      id = R.id.losesValue;
      TextView losesValue = ViewBindings.findChildViewById(rootView, id);
      if (losesValue == null) {
        break missingId;
      }

      id = R.id.wins;
      TextView wins = ViewBindings.findChildViewById(rootView, id);
      if (wins == null) {
        break missingId;
      }

      id = R.id.winsProgress;
      ProgressBar winsProgress = ViewBindings.findChildViewById(rootView, id);
      if (winsProgress == null) {
        break missingId;
      }

      id = R.id.winsProgressBackground;
      View winsProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (winsProgressBackground == null) {
        break missingId;
      }

      id = R.id.winsValue;
      TextView winsValue = ViewBindings.findChildViewById(rootView, id);
      if (winsValue == null) {
        break missingId;
      }

      // All thirteen children are present here. The root must still be a ConstraintLayout for the
      // cast.
      return new StatsBinding((ConstraintLayout) rootView, divider, draws, drawsProgress,
          drawsProgressBackground, drawsValue, loses, losesProgress, losesProgressBackground,
          losesValue, wins, winsProgress, winsProgressBackground, winsValue);
    }
    // If, for example, both losesValue and winsProgress are missing, losesValue is named, because
    // it is checked ninth and winsProgress eleventh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
