/*
 * Holds the views of the closed-question card under a CardView root: the title and footer rows,
 * their texts, the score and the closed text. Inflation and binding both end in bind, which
 * resolves six children by ID in a fixed order and builds the holder only when all are present.
 * The first missing child stops the search and produces a NullPointerException carrying that
 * child's resource name.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

public final class QuestionClosedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView closedText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView guessThe;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout title;

  private QuestionClosedBinding(@NonNull CardView rootView, @NonNull TextView closedText,
      @NonNull LinearLayout footer, @NonNull TextView footerText, @NonNull TextView guessThe,
      @NonNull TextView score, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.closedText = closedText;
    this.footer = footer;
    this.footerText = footerText;
    this.guessThe = guessThe;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout parameters from parent, and the explicit addView does the
    // attach, so attachToParent true requires a non-null parent. Inflating without a parent leaves
    // the root without parent layout parameters.
    View root = inflater.inflate(R.layout.question_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionClosedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Order matters for errors: closed_text, footer, footer_text, guess_the, score, title, with
    // each null breaking out at once.
    missingId: {
      id = R.id.closed_text;
      TextView closedText = ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.guess_the;
      TextView guessThe = ViewBindings.findChildViewById(rootView, id);
      if (guessThe == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast runs only after all six lookups succeed, so a root of another type that
      // has every child present throws ClassCastException here.
      return new QuestionClosedBinding((CardView) rootView, closedText, footer, footerText,
          guessThe, score, title);
    }
    // id holds the ID that failed. If both footer and score are absent, footer is named, since the
    // search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
