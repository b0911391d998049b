/*
 * Gives typed access to the views of the explanation section: an arrows image, a show/hide label
 * and two dividers. The ConstraintLayout root doubles as the container field. Inflation funnels
 * into bind, which resolves the children by ID one after another and constructs the holder only
 * when every one is found. A missing child aborts with a NullPointerException naming it, and a
 * root of another type aborts at the cast.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

public final class ExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answersArrows;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView hideShowAnswersText;

  private ExplanationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView answersArrows,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull View divider1,
      @NonNull TextView hideShowAnswersText) {
    this.rootView = rootView;
    this.answersArrows = answersArrows;
    this.container = container;
    this.divider = divider;
    this.divider1 = divider1;
    this.hideShowAnswersText = hideShowAnswersText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; parent only shapes the layout parameters, and
    // attachToParent true relies on a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplanationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Lookups run in a fixed order (answers_arrows, divider, divider1, hide_show_answers_text),
    // and the first null ends the block, so later IDs are not checked.
    missingId: {
      id = R.id.answers_arrows;
      ImageView answersArrows = ViewBindings.findChildViewById(rootView, id);
      if (answersArrows == null) {
        break missingId;
      }

      // The container is the root cast, not a lookup. This cast runs only after answers_arrows is
      // found, so a root that lacks that child reports the missing ID rather than a wrong type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.hide_show_answers_text;
      TextView hideShowAnswersText = ViewBindings.findChildViewById(rootView, id);
      if (hideShowAnswersText == null) {
        break missingId;
      }

      return new ExplanationBinding((ConstraintLayout) rootView, answersArrows, container, divider,
          divider1, hideShowAnswersText);
    }
    // Only the first missing child is reported; if both dividers are absent, the message names
    // divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
