/*
 * Binds a CardView-rooted substitution card with twenty-one required child views. They cover the
 * off side and the on side, each with image, name, number, position and text views, plus
 * guidelines, lines, a background, the substitution icon, the team image and a ClapView. inflate
 * builds the tree and passes it to bind, which resolves each ID in a fixed order and only then
 * calls the private constructor, so every field of a returned binding is non-null. The public
 * final fields are for callers to read and fill; the binding never changes view contents itself.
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
 * Has every field of CompactSubstitutionBinding and adds offImage, offNumber, offPosition,
 * onImage, onNumber and onPosition, so a layout for this card must contain those six IDs on top of
 * the compact set.
 */
public final class SubstitutionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Private and returned by getRoot as CardView, a type guaranteed by the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  /**
   * centerGuideline, endGuideline and startGuideline are ConstraintLayout guidelines that draw
   * nothing, yet bind still fails if any of them is absent.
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
  public final ImageView offImage;

  @NonNull
  public final TextView offName;

  @NonNull
  public final TextView offNumber;

  @NonNull
  public final TextView offPosition;

  @NonNull
  public final TextView offText;

  @NonNull
  public final ImageView onImage;

  /**
   * The only AppCompatTextView among the text views; offName, its counterpart, is a plain
   * TextView. A layout whose onName view is not an AppCompatTextView or a subclass makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView onName;

  @NonNull
  public final TextView onNumber;

  @NonNull
  public final TextView onPosition;

  @NonNull
  public final TextView onText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final View topLine;

  /**
   * Private, and it performs no checks; the non-null guarantee comes entirely from bind having
   * found every view first.
   */
  private SubstitutionBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull Guideline centerGuideline, @NonNull ClapView clapView, @NonNull Guideline endGuideline,
      @NonNull ImageView icSubstitution, @NonNull View selriTiaBackground,
      @NonNull TextView selriTiaQuoteTime, @NonNull TextView selriTiaQuoteTitle,
      @NonNull ImageView offImage, @NonNull TextView offName, @NonNull TextView offNumber,
      @NonNull TextView offPosition, @NonNull TextView offText, @NonNull ImageView onImage,
      @NonNull AppCompatTextView onName, @NonNull TextView onNumber, @NonNull TextView onPosition,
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
    this.offImage = offImage;
    this.offName = offName;
    this.offNumber = offNumber;
    this.offPosition = offPosition;
    this.offText = offText;
    this.onImage = onImage;
    this.onName = onName;
    this.onNumber = onNumber;
    this.onPosition = onPosition;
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
  public static SubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached to, so it only supplies layout params for the root.
    // Attaching happens below only when attachToParent is true, which then requires a non-null
    // parent. The views are bound after the add, whichever branch runs.
    View root = inflater.inflate(2131558733, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstitutionBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // The lookups run top to bottom and the first null breaks out, so only one missing view is
    // ever reported. For example, a layout lacking offNumber and onPosition fails at offNumber,
    // which is checked sixth places earlier, and onPosition is never looked up.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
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
      // A view with this ID that is not an ImageView makes this cast throw ClassCastException; a
      // null result passes the cast and is caught by the check below.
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

      id = R.id.offImage;
      ImageView offImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offImage == null) {
        break missingId;
      }

      id = R.id.offName;
      TextView offName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offName == null) {
        break missingId;
      }

      id = R.id.offNumber;
      TextView offNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offNumber == null) {
        break missingId;
      }

      id = R.id.offPosition;
      TextView offPosition = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offPosition == null) {
        break missingId;
      }

      id = R.id.offText;
      TextView offText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.onImage;
      ImageView onImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onImage == null) {
        break missingId;
      }

      id = R.id.onName;
      AppCompatTextView onName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onName == null) {
        break missingId;
      }

      id = R.id.onNumber;
      TextView onNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onNumber == null) {
        break missingId;
      }

      id = R.id.onPosition;
      TextView onPosition = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (onPosition == null) {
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

      // Runs only after all twenty-one lookups succeed, and casts the root to CardView only at
      // that point.
      return new SubstitutionBinding((CardView) rootView, bottomLine, centerGuideline, clapView,
          endGuideline, icSubstitution, selriTiaBackground, selriTiaQuoteTime, selriTiaQuoteTitle,
          offImage, offName, offNumber, offPosition, offText, onImage, onName, onNumber, onPosition,
          onText, startGuideline, teamImage, topLine);
    }
    // Converts the failing ID to its resource name and throws an unchecked NullPointerException,
    // so a layout that does not match this binding fails as soon as bind runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
