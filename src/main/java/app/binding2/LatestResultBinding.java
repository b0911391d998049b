/*
 * Binds the latest_result layout, whose root is a ConstraintLayout, to fields for home and away
 * badges and names, competition, date, goals, a time field and a match-center button. inflate
 * builds the tree and passes the root to bind. bind looks up the nine children in a fixed order
 * and stops at the first absent one, naming it in a NullPointerException; otherwise it builds the
 * instance through the private constructor. All view fields are final, so the binding reflects the
 * tree as found at bind time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LatestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView latestResultAwayBadge;

  @NonNull
  public final AppCompatTextView latestResultAwayText;

  @NonNull
  public final AppCompatTextView latestResultCompetition;

  @NonNull
  public final AppCompatTextView latestResultDate;

  @NonNull
  public final AppCompatTextView latestResultGoals;

  @NonNull
  public final ImageView latestResultHomeBadge;

  @NonNull
  public final AppCompatTextView latestResultHomeText;

  @NonNull
  public final AppCompatTextView latestResultTimeAgg;

  @NonNull
  public final MaterialButton matchCenterButton;

  /**
   * Private so that instances come only from bind, after every child has been found; getRoot
   * returns the rootView given here.
   */
  private LatestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView latestResultAwayBadge, @NonNull AppCompatTextView latestResultAwayText,
      @NonNull AppCompatTextView latestResultCompetition,
      @NonNull AppCompatTextView latestResultDate, @NonNull AppCompatTextView latestResultGoals,
      @NonNull ImageView latestResultHomeBadge, @NonNull AppCompatTextView latestResultHomeText,
      @NonNull AppCompatTextView latestResultTimeAgg,
      @NonNull MaterialButton matchCenterButton) {
    this.rootView = rootView;
    this.latestResultAwayBadge = latestResultAwayBadge;
    this.latestResultAwayText = latestResultAwayText;
    this.latestResultCompetition = latestResultCompetition;
    this.latestResultDate = latestResultDate;
    this.latestResultGoals = latestResultGoals;
    this.latestResultHomeBadge = latestResultHomeBadge;
    this.latestResultHomeText = latestResultHomeText;
    this.latestResultTimeAgg = latestResultTimeAgg;
    this.matchCenterButton = matchCenterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached and without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever the flag says; the parent is used only for layout
    // parameters, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.latest_result, parent, false);
    // A true attachToParent calls addView on parent, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed check jump to the error path with id set to the missing
    // view's id. For example, if latestResultDate is absent, the three earlier lookups succeed, id
    // is left at R.id.latestResultDate, and that name is reported.
    missingId: {
      id = R.id.latestResultAwayBadge;
      ImageView latestResultAwayBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (latestResultAwayBadge == null) {
        break missingId;
      }

      id = R.id.latestResultAwayText;
      AppCompatTextView latestResultAwayText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (latestResultAwayText == null) {
        break missingId;
      }

      id = R.id.latestResultCompetition;
      AppCompatTextView latestResultCompetition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (latestResultCompetition == null) {
        break missingId;
      }

      id = R.id.latestResultDate;
      AppCompatTextView latestResultDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (latestResultDate == null) {
        break missingId;
      }

      id = R.id.latestResultGoals;
      AppCompatTextView latestResultGoals = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (latestResultGoals == null) {
        break missingId;
      }

      id = R.id.latestResultHomeBadge;
      ImageView latestResultHomeBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (latestResultHomeBadge == null) {
        break missingId;
      }

      id = R.id.latestResultHomeText;
      AppCompatTextView latestResultHomeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (latestResultHomeText == null) {
        break missingId;
      }

      id = R.id.latestResultTimeAgg;
      AppCompatTextView latestResultTimeAgg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (latestResultTimeAgg == null) {
        break missingId;
      }

      id = R.id.matchCenterButton;
      MaterialButton matchCenterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (matchCenterButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LatestResultBinding((ConstraintLayout) rootView, latestResultAwayBadge,
          latestResultAwayText, latestResultCompetition, latestResultDate, latestResultGoals,
          latestResultHomeBadge, latestResultHomeText, latestResultTimeAgg, matchCenterButton);
    }
    // Converts the numeric id into its full resource name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
