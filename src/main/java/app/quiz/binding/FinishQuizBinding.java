/*
 * Exposes the single finish button of the finish-quiz layout under a ConstraintLayout root.
 * Callers inflate the layout or bind an existing view. In both cases bind checks that the button
 * exists before building the holder, and it throws a NullPointerException naming the ID when the
 * button is absent.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

public final class FinishQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton finishQuizButton;

  private FinishQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton finishQuizButton) {
    this.rootView = rootView;
    this.finishQuizButton = finishQuizButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own: parent supplies layout parameters only and the
    // addView below attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.finish_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishQuizBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.finish_quiz_button;
      MaterialButton finishQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (finishQuizButton == null) {
        break missingId;
      }

      // The root cast happens only after the button is found, so a root of the wrong type with no
      // button reports the missing ID first.
      return new FinishQuizBinding((ConstraintLayout) rootView, finishQuizButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
