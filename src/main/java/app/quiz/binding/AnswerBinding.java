/*
 * Wraps an inflated answer card layout and exposes its answer text, its question letter and the
 * card itself as typed fields. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing view to bind. Both routes end in bind, which looks up the required
 * children and builds the holder. The root view must be a CardView, and it is stored twice, as the
 * root and as answerCard.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

public final class AnswerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final CardView answerCard;

  @NonNull
  public final TextView questionLetter;

  private AnswerBinding(@NonNull CardView rootView, @NonNull TextView answer,
      @NonNull CardView answerCard, @NonNull TextView questionLetter) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerCard = answerCard;
    this.questionLetter = questionLetter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here: parent only supplies layout parameters, and the attach is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // The card needs no lookup because the root itself is the card, so answerCard and getRoot
      // return the same object; a root that is not a CardView fails this cast with
      // ClassCastException.
      CardView answerCard = (CardView) rootView;

      id = R.id.question_letter;
      TextView questionLetter = ViewBindings.findChildViewById(rootView, id);
      if (questionLetter == null) {
        break missingId;
      }

      return new AnswerBinding((CardView) rootView, answer, answerCard, questionLetter);
    }
    // Reached only through break, and id still holds the last ID looked up, so the message names
    // the first child that was missing, for example question_letter when answer was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
