/*
 * Holds direct references to the fifteen required child views of a CardView-rooted substitution
 * card, so callers can fill them without repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind, and bind is the only caller of the private constructor. bind checks
 * every expected ID in a fixed order and stops at the first one it cannot find, so every returned
 * binding has all of its fields set. The fields are final, which keeps one binding tied to one
 * inflated tree.
 */
package app.binding2;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.pl.barcelona.core.views.ClapView;

/**
 * Its views are a subset of SubstitutionBinding's: it keeps the name and text views for both sides
 * but has no image, number or position views.
 */
public final class CompactSubstitutionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to CardView
   * so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  /**
   * centerGuideline, endGuideline and startGuideline are ConstraintLayout guidelines, which draw
   * nothing, yet bind still treats them as required.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView icSubstitution;

  @NonNull
  public final View selriTiaBackground;

  @NonNull
  public final TextView selriTiaQuoteTime;

  @NonNull
  public final TextView selriTiaQuoteTitle;

  @NonNull
  public final TextView offName;

  @NonNull
  public final TextView offText;

  /**
   * Typed as AppCompatTextView while the other text views are plain TextView, so the view with
   * this ID must be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView onName;

  @NonNull
  public final TextView onText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final View topLine;

  /**
   * Stores the views exactly as given and checks nothing itself; it relies on bind having found
   * every view first.
   */
  private CompactSubstitutionBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull Guideline centerGuideline, @NonNull ClapView clapView, @NonNull Guideline endGuideline,
      @NonNull ImageView icSubstitution, @NonNull View selriTiaBackground,
      @NonNull TextView selriTiaQuoteTime, @NonNull TextView selriTiaQuoteTitle,
      @NonNull TextView offName, @NonNull TextView offText, @NonNull AppCompatTextView onName,
      @NonNull TextView onText, @NonNull Guideline startGuideline, @NonNull ImageView teamImage,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.centerGuideline = centerGuideline;
    this.clapView = clapView;
    this.endGuideline = endGuideline;
    this.icSubstitution = icSubstitution;
    this.selriTiaBackground = selriTiaBackground;
    this.selriTiaQuoteTime = selriTiaQuoteTime;
    this.selriTiaQuoteTitle = selriTiaQuoteTitle;
    this.offName = offName;
    this.offText = offText;
    this.onName = onName;
    this.onText = onText;
    this.startGuideline = startGuideline;
    this.teamImage = teamImage;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached to, so it only turns the root's layout attributes into
    // layout params; attaching is left to the next step. If attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(2131558732, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactSubstitutionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID being looked up when a check fails is still in
    // scope for the error message after the block.
    int id;
    // Each lookup sets id first and breaks out on a null result, so reaching the return means all
    // fifteen views were found. For example, if the layout lacks both offName and onText, the
    // offName check runs first and breaks, so only offName is reported.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      // This cast throws ClassCastException if a view with this ID exists but has another type; a
      // null result passes the cast and is caught by the check below.
      Guideline centerGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.clapView;
      ClapView clapView = (ClapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clapView == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.icSubstitution;
      ImageView icSubstitution = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icSubstitution == null) {
        break missingId;
      }

      id = R.id.selriTiaBackground;
      View selriTiaBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaBackground == null) {
        break missingId;
      }

      id = R.id.selriTiaQuoteTime;
      TextView selriTiaQuoteTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaQuoteTime == null) {
        break missingId;
      }

      id = R.id.selriTiaQuoteTitle;
      TextView selriTiaQuoteTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaQuoteTitle == null) {
        break missingId;
      }

      id = R.id.offName;
      TextView offName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offName == null) {
        break missingId;
      }

      id = R.id.offText;
      TextView offText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.onName;
      AppCompatTextView onName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onName == null) {
        break missingId;
      }

      id = R.id.onText;
      TextView onText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onText == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.teamImage;
      ImageView teamImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child was found, so a root of another type
      // fails with ClassCastException, not with the missing-view error.
      return new CompactSubstitutionBinding((CardView) rootView, bottomLine, centerGuideline,
          clapView, endGuideline, icSubstitution, selriTiaBackground, selriTiaQuoteTime,
          selriTiaQuoteTitle, offName, offText, onName, onText, startGuideline, teamImage, topLine);
    }
    // Turns the failing ID into its resource name for the message; NullPointerException is
    // unchecked, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
