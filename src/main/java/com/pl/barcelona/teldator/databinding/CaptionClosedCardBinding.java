/*
 * Wraps a layout whose root is a CardView and exposes seven of its children as typed final fields,
 * so callers reach them without doing their own id lookups. Both inflate overloads inflate the
 * layout and then hand the root to bind. bind finds each child by id and builds the instance
 * through the private constructor, or throws if any child is absent. bind can also be called on a
 * view that was inflated elsewhere.
 */
package com.pl.barcelona.teldator.databinding;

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

import com.pl.barcelona.teldator.R;

public final class CaptionClosedCardBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only place that builds an instance. That means every field has already
   * passed bind's null check.
   */
  private CaptionClosedCardBinding(@NonNull CardView rootView, @NonNull TextView caption,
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

  @NonNull
  public static CaptionClosedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without layout params from any
    // parent, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionClosedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so that the root's layout params are built for it.
    // Attaching happens in the check below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131558705, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionClosedCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.closedText;
      TextView closedText = ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.guessThe;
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

      // The cast throws ClassCastException if the root is not a CardView, even when all seven
      // children were found.
      return new CaptionClosedCardBinding((CardView) rootView, caption, closedText, footer,
          footerText, guessThe, score, title);
    }
    // This is reached only through a break, so id holds the first id in lookup order that had no
    // match. For example, if both footer and score are missing, the message names footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
