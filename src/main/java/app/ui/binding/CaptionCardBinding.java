/*
 * Wraps a card layout rooted in a CardView with final typed references to seven of its children.
 * Both inflate overloads end in bind, which looks up each child by resource id in a fixed order.
 * It either builds the instance or throws on the first child it cannot find, and callers then read
 * the public fields and getRoot for the card.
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

public final class CaptionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView caption;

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
  public static CaptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent, when given, only supplies layout params, and
    // attaching is left to addView below so that the returned root is the card itself rather than
    // the parent.
    View root = inflater.inflate(2131558796, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent has to be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionCardBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so a break leaves id holding the first
    // absent view. Lookups run in ascending id order, so with both caption and title missing the
    // message names caption's id.
    int id;
    missingId: {
      id = 2131362117;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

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

      // The root is cast to CardView only after all seven children were found, and a root of
      // another type fails here with ClassCastException.
      return new CaptionCardBinding((CardView) rootView, caption, closedText, footer, footerText,
          guessThe, score, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private CaptionCardBinding(@NonNull CardView rootView, @NonNull TextView caption,
      @NonNull TextView closedText, @NonNull LinearLayout footer, @NonNull TextView footerText,
      @NonNull TextView guessThe, @NonNull TextView score, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.caption = caption;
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
}
