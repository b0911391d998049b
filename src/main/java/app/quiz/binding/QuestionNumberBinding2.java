/*
 * Binds a ConstraintLayout-rooted layout holding ten TextViews named first to tenth, a pointer
 * ImageView, and two plain Views named divider and questionNumberBackground. inflate builds the
 * tree and calls bind, which resolves all thirteen children by id. bind returns a binding only if
 * none is missing; otherwise it throws with the resource name of the first one not found. Callers
 * reach each view through the public final fields.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionNumberBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final TextView eighth;

  public final TextView fifth;

  public final TextView first;

  public final TextView fourth;

  public final TextView nineth;

  public final ImageView pointer;

  public final View questionNumberBackground;

  public final TextView second;

  public final TextView seventh;

  public final TextView sixth;

  public final TextView tenth;

  public final TextView third;

  /**
   * Parameters follow the alphabetical order of the field names rather than numeric order, so
   * eighth comes before first. The call in bind must pass arguments in this same order; most share
   * the TextView type, so a swap would still compile.
   */
  private QuestionNumberBinding2(ConstraintLayout rootView, View divider,
      TextView eighth, TextView fifth, TextView first,
      TextView fourth, TextView nineth, ImageView pointer,
      View questionNumberBackground, TextView second, TextView seventh,
      TextView sixth, TextView tenth, TextView third) {
    this.rootView = rootView;
    this.divider = divider;
    this.eighth = eighth;
    this.fifth = fifth;
    this.first = first;
    this.fourth = fourth;
    this.nineth = nineth;
    this.pointer = pointer;
    this.questionNumberBackground = questionNumberBackground;
    this.second = second;
    this.seventh = seventh;
    this.sixth = sixth;
    this.tenth = tenth;
    this.third = third;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent, so the root's layout parameters from its parent are
   * not applied until it is added somewhere.
   */
  public static QuestionNumberBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestionNumberBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559029, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionNumberBinding2 bind(View rootView) {
    int id;
    // Lookups run in the alphabetical order of the field names, not first to tenth, which decides
    // which missing child gets reported. For example, if first and second are both absent, first
    // is reported, after divider, eighth and fifth have been found.
    missingId: {
      id = 2131362329;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362364;
      TextView eighth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighth == null) {
        break missingId;
      }

      id = 2131362477;
      TextView fifth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = 2131362486;
      TextView first = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = 2131362607;
      TextView fourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = 2131363225;
      TextView nineth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nineth == null) {
        break missingId;
      }

      id = 2131363353;
      ImageView pointer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = 2131363403;
      View questionNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberBackground == null) {
        break missingId;
      }

      id = 2131363526;
      TextView second = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = 2131363547;
      TextView seventh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventh == null) {
        break missingId;
      }

      id = 2131363563;
      TextView sixth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixth == null) {
        break missingId;
      }

      id = 2131363973;
      TextView tenth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tenth == null) {
        break missingId;
      }

      id = 2131364106;
      TextView third = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no field of the new binding is null.
      return new QuestionNumberBinding2((ConstraintLayout) rootView, divider, eighth, fifth, first,
          fourth, nineth, pointer, questionNumberBackground, second, seventh, sixth, tenth, third);
    }
    // getResourceName turns the numeric id held in id into its package:type/name form, so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
