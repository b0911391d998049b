/*
 * Gives typed access to a question header made of a number text and a title text under a
 * ConstraintLayout root. Inflating and binding both lead to bind, which looks up the two texts in
 * order. It constructs the holder only when both exist and otherwise throws a NullPointerException
 * with the missing child's resource name.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

public final class QuestionNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final TextView questionTitle;

  private QuestionNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionNumberText, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.questionNumberText = questionNumberText;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the addView below does the attach, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.question_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.question_number_text;
      TextView questionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberText == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass, so a missing text is reported before
      // a wrong root type.
      return new QuestionNumberBinding((ConstraintLayout) rootView, questionNumberText,
          questionTitle);
    }
    // If question_number_text is missing, question_title is never looked up, and the message names
    // question_number_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
