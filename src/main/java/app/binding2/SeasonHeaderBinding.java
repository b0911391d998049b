/*
 * Binds a layout whose root is a ConstraintLayout and exposes four AppCompatTextView children plus
 * a plain View named separator. inflate produces the root and passes it to bind. bind finds each
 * child by id in a fixed order and throws NullPointerException naming the first id that is
 * missing. Otherwise it builds the binding through the private constructor, whose fields are never
 * reassigned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pl.barcelona.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeasonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomRightView;

  @NonNull
  public final AppCompatTextView centerView;

  @NonNull
  public final AppCompatTextView seasonLabelView;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView topLabel;

  /**
   * Four of the five children are AppCompatTextView, so the argument order in bind must follow
   * this parameter order exactly; swapping two would compile and bind the wrong views.
   */
  private SeasonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomRightView, @NonNull AppCompatTextView centerView,
      @NonNull AppCompatTextView seasonLabelView, @NonNull View separator,
      @NonNull AppCompatTextView topLabel) {
    this.rootView = rootView;
    this.bottomRightView = bottomRightView;
    this.centerView = centerView;
    this.seasonLabelView = seasonLabelView;
    this.separator = separator;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout root. Attachment, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(2131559027, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomRightView;
      AppCompatTextView bottomRightView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomRightView == null) {
        break missingId;
      }

      id = R.id.centerView;
      AppCompatTextView centerView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.seasonLabelView;
      AppCompatTextView seasonLabelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (seasonLabelView == null) {
        break missingId;
      }

      // Unlike the text views, separator is looked up as a plain View with no cast, so any view
      // class under this id is accepted.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topLabel;
      AppCompatTextView topLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      return new SeasonHeaderBinding((ConstraintLayout) rootView, bottomRightView, centerView,
          seasonLabelView, separator, topLabel);
    }
    // Example: if topLabel is absent, the four earlier lookups succeed, id is left at
    // R.id.topLabel, and the message ends in a name of the form package:id/topLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
