/*
 * Holds the views of a card that pairs an answer image with answer text, giving callers typed
 * access after inflating or binding. Both inflate paths funnel into bind. It casts the root to
 * CardView, then resolves the image and then the text by ID, failing on the first one that is
 * absent. The card field and the root are the same view.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

public final class AnswerImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView answerCard;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final TextView answerText;

  private AnswerImageBinding(@NonNull CardView rootView, @NonNull CardView answerCard,
      @NonNull ImageView answerImage, @NonNull TextView answerText) {
    this.rootView = rootView;
    this.answerCard = answerCard;
    this.answerImage = answerImage;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it set the root's layout parameters without adding the root;
    // the explicit addView below does the attach, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.answer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException even if both children exist.
      CardView answerCard = (CardView) rootView;

      id = R.id.answer_image;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      return new AnswerImageBinding((CardView) rootView, answerCard, answerImage, answerText);
    }
    // id holds the last ID tried, so if answer_image is present but answer_text is not, the
    // exception names answer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
