/*
 * Looks up and holds seven children of a CardView-rooted card: the six ids the closed card binds
 * plus youDidNotParticipateText. The inflate overloads create the view and pass it to bind. bind
 * checks each child in order and throws NullPointerException naming the first missing id;
 * otherwise it hands all of them to the private constructor.
 */
package app.ui.binding;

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

public final class NotParticipatedCardBinding implements ViewBinding {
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

  @NonNull
  public static NotParticipatedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotParticipatedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns this card's own root; addView below does
    // the attaching when asked.
    View root = inflater.inflate(2131558706, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotParticipatedCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in ascending id order with youDidNotParticipateText last, so a layout missing
    // both closedText and youDidNotParticipateText reports closedText's id.
    missingId: {
      id = 2131362216;
      TextView closedText = ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = 2131362603;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362604;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362657;
      TextView guessThe = ViewBindings.findChildViewById(rootView, id);
      if (guessThe == null) {
        break missingId;
      }

      id = 2131363497;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = 2131364119;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131364315;
      TextView youDidNotParticipateText = ViewBindings.findChildViewById(rootView, id);
      if (youDidNotParticipateText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException for
      // any root that is not a CardView.
      return new NotParticipatedCardBinding((CardView) rootView, closedText, footer, footerText,
          guessThe, score, title, youDidNotParticipateText);
    }
    // getResourceName turns the id left over from the block into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private NotParticipatedCardBinding(@NonNull CardView rootView, @NonNull TextView closedText,
      @NonNull LinearLayout footer, @NonNull TextView footerText, @NonNull TextView guessThe,
      @NonNull TextView score, @NonNull LinearLayout title,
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
}
