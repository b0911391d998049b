/*
 * Binds the player_info layout: a ConstraintLayout holding a guideline and five label and value
 * text pairs, for birthplace, birthday, debut, height and weight. inflate builds the tree from
 * that layout and passes it to bind. bind looks up all eleven children in a fixed order and
 * returns a binding holding each of them along with the root. A missing child stops the lookups
 * and throws a NullPointerException carrying that child's resource name. There are no included
 * layouts, so every check happens in this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pl.barcelona.R;

public final class PlayerInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view that is required like the text views, so a layout
   * without it fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Each label field pairs with the value field after it; the binding only exposes the views and
   * sets no text itself.
   */
  @NonNull
  public final AppCompatTextView playerBirthPlaceLabel;

  @NonNull
  public final AppCompatTextView playerBirthPlaceValue;

  @NonNull
  public final AppCompatTextView playerBirthdayLabel;

  @NonNull
  public final AppCompatTextView playerBirthdayValue;

  @NonNull
  public final AppCompatTextView playerDebutLabel;

  @NonNull
  public final AppCompatTextView playerDebutValue;

  @NonNull
  public final AppCompatTextView playerHeightLabel;

  @NonNull
  public final AppCompatTextView playerHeightValue;

  @NonNull
  public final AppCompatTextView playerWeightLabel;

  @NonNull
  public final AppCompatTextView playerWeightValue;

  /**
   * Arguments arrive in the order bind finds them: the guideline first, then each label before its
   * value.
   */
  private PlayerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatTextView playerBirthPlaceLabel,
      @NonNull AppCompatTextView playerBirthPlaceValue,
      @NonNull AppCompatTextView playerBirthdayLabel,
      @NonNull AppCompatTextView playerBirthdayValue, @NonNull AppCompatTextView playerDebutLabel,
      @NonNull AppCompatTextView playerDebutValue, @NonNull AppCompatTextView playerHeightLabel,
      @NonNull AppCompatTextView playerHeightValue, @NonNull AppCompatTextView playerWeightLabel,
      @NonNull AppCompatTextView playerWeightValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.playerBirthPlaceLabel = playerBirthPlaceLabel;
    this.playerBirthPlaceValue = playerBirthPlaceValue;
    this.playerBirthdayLabel = playerBirthdayLabel;
    this.playerBirthdayValue = playerBirthdayValue;
    this.playerDebutLabel = playerDebutLabel;
    this.playerDebutValue = playerDebutValue;
    this.playerHeightLabel = playerHeightLabel;
    this.playerHeightValue = playerHeightValue;
    this.playerWeightLabel = playerWeightLabel;
    this.playerWeightValue = playerWeightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens below, and a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // With eleven checks in sequence, a layout missing only playerWeightValue passes ten lookups
    // and breaks on the last, so the message names playerWeightValue.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.playerBirthPlaceLabel;
      // Every text view is cast to AppCompatTextView, so a view of another class under one of
      // these ids throws ClassCastException instead of the missing-view error.
      AppCompatTextView playerBirthPlaceLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerBirthPlaceLabel);
      if (playerBirthPlaceLabel == null) {
        break missingId;
      }

      id = R.id.playerBirthPlaceValue;
      AppCompatTextView playerBirthPlaceValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerBirthPlaceValue);
      if (playerBirthPlaceValue == null) {
        break missingId;
      }

      id = R.id.playerBirthdayLabel;
      AppCompatTextView playerBirthdayLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerBirthdayLabel);
      if (playerBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.playerBirthdayValue;
      AppCompatTextView playerBirthdayValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerBirthdayValue);
      if (playerBirthdayValue == null) {
        break missingId;
      }

      id = R.id.playerDebutLabel;
      AppCompatTextView playerDebutLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerDebutLabel);
      if (playerDebutLabel == null) {
        break missingId;
      }

      id = R.id.playerDebutValue;
      AppCompatTextView playerDebutValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerDebutValue);
      if (playerDebutValue == null) {
        break missingId;
      }

      id = R.id.playerHeightLabel;
      AppCompatTextView playerHeightLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerHeightLabel);
      if (playerHeightLabel == null) {
        break missingId;
      }

      id = R.id.playerHeightValue;
      AppCompatTextView playerHeightValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerHeightValue);
      if (playerHeightValue == null) {
        break missingId;
      }

      id = R.id.playerWeightLabel;
      AppCompatTextView playerWeightLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerWeightLabel);
      if (playerWeightLabel == null) {
        break missingId;
      }

      id = R.id.playerWeightValue;
      AppCompatTextView playerWeightValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerWeightValue);
      if (playerWeightValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all eleven lookups succeed.
      return new PlayerInfoBinding((ConstraintLayout) rootView, guideline, playerBirthPlaceLabel,
          playerBirthPlaceValue, playerBirthdayLabel, playerBirthdayValue, playerDebutLabel,
          playerDebutValue, playerHeightLabel, playerHeightValue, playerWeightLabel,
          playerWeightValue);
    }
    // getResourceName gives the full package:id/entry name for the last id set, which is the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
