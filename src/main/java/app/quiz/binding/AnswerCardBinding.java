/*
 * Gives typed access to the six child views of a layout rooted at a CardView. Either inflate
 * overload creates the tree and delegates to bind. bind looks up each child by id in a fixed order
 * and returns a binding only when all six are found. The fields are public and final, so callers
 * read the views directly, and the set never changes after construction.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnswerCardBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Kept as a plain View, so any view type under that id is accepted with no cast.
   */
  public final View answerBackgroundImage;

  public final ConstraintLayout answerCard;

  public final TextView answerNumber;

  public final ImageView answerResultIcon;

  public final TextView answerText;

  public final TextView questionText;

  private AnswerCardBinding(CardView rootView, View answerBackgroundImage,
      ConstraintLayout answerCard, TextView answerNumber,
      ImageView answerResultIcon, TextView answerText,
      TextView questionText) {
    this.rootView = rootView;
    this.answerBackgroundImage = answerBackgroundImage;
    this.answerCard = answerCard;
    this.answerNumber = answerNumber;
    this.answerResultIcon = answerResultIcon;
    this.answerText = answerText;
    this.questionText = questionText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static AnswerCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AnswerCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it only for layout parameters and leaves
    // attachment to the step below.
    View root = inflater.inflate(2131558793, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnswerCardBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first child not found. For
    // example, if answerText is absent, id is 2131361921 when the block exits, and that id's
    // resource name goes into the message.
    missingId: {
      id = 2131361916;
      View answerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (answerBackgroundImage == null) {
        break missingId;
      }

      id = 2131361917;
      ConstraintLayout answerCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (answerCard == null) {
        break missingId;
      }

      id = 2131361919;
      TextView answerNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answerNumber == null) {
        break missingId;
      }

      id = 2131361920;
      ImageView answerResultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (answerResultIcon == null) {
        break missingId;
      }

      id = 2131361921;
      TextView answerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = 2131363405;
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new AnswerCardBinding((CardView) rootView, answerBackgroundImage, answerCard,
          answerNumber, answerResultIcon, answerText, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
