/*
 * Holds the views of the question_you_did_not_participate card under a CardView root. It has the
 * same title, footer, score and closed-text IDs as the closed-question card, plus one more text.
 * Both inflate methods end in bind, which resolves seven children by ID in a fixed order and
 * builds the holder only when every one is found. The first absent child aborts binding with a
 * NullPointerException naming it.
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

public final class QuestionYouDidNotParticipateBinding implements ViewBinding {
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

  @NonNull
  public final TextView youDidNotParticipateText;

  private QuestionYouDidNotParticipateBinding(@NonNull CardView rootView,
      @NonNull TextView closedText, @NonNull LinearLayout footer, @NonNull TextView footerText,
      @NonNull TextView guessThe, @NonNull TextView score, @NonNull LinearLayout title,
      @NonNull TextView youDidNotParticipateText) {
    this.rootView = rootView;
    this.closedText = closedText;
    this.footer = footer;
    this.footerText = footerText;
    this.guessThe = guessThe;
    this.score = score;
    this.title = title;
    this.youDidNotParticipateText = youDidNotParticipateText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionYouDidNotParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionYouDidNotParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does, so a null parent with attachToParent
    // true fails at that call.
    View root = inflater.inflate(R.layout.question_you_did_not_participate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionYouDidNotParticipateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Lookups run closed_text, footer, footer_text, guess_the, score, title, then
    // you_did_not_participate_text. The six shared IDs are checked in the same order as for the
    // closed-question card.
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

      id = R.id.you_did_not_participate_text;
      TextView youDidNotParticipateText = ViewBindings.findChildViewById(rootView, id);
      if (youDidNotParticipateText == null) {
        break missingId;
      }

      // The root is cast to CardView only after all seven children are found, so a wrong root type
      // surfaces only when no child is missing.
      return new QuestionYouDidNotParticipateBinding((CardView) rootView, closedText, footer,
          footerText, guessThe, score, title, youDidNotParticipateText);
    }
    // id is the ID whose lookup failed. If only you_did_not_participate_text is absent, all six
    // earlier checks pass and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
