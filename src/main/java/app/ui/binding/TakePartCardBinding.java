/*
 * Binds a CardView-rooted card with six required children: the footer, footerText, guessThe, score
 * and title ids shared with the other cards, plus takePart. inflate builds the tree and passes it
 * to bind. bind either returns a binding with every field set or throws, naming the first child it
 * failed to find.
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

public final class TakePartCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView guessThe;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView takePart;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public static TakePartCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater. The parent, if passed, supplies layout params, and
    // attaching happens on the next lines only when requested.
    View root = inflater.inflate(2131558708, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePartCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so the break leaves the missing child's id. With takePart absent, the
    // first four lookups pass and the message names takePart's id.
    int id;
    missingId: {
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

      id = 2131363953;
      TextView takePart = ViewBindings.findChildViewById(rootView, id);
      if (takePart == null) {
        break missingId;
      }

      id = 2131364119;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only after the six lookups succeed.
      return new TakePartCardBinding((CardView) rootView, footer, footerText, guessThe, score,
          takePart, title);
    }
    // The NullPointerException carries the resource name of the missing id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TakePartCardBinding(@NonNull CardView rootView, @NonNull LinearLayout footer,
      @NonNull TextView footerText, @NonNull TextView guessThe, @NonNull TextView score,
      @NonNull TextView takePart, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.footer = footer;
    this.footerText = footerText;
    this.guessThe = guessThe;
    this.score = score;
    this.takePart = takePart;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received and cast.
    return rootView;
  }
}
