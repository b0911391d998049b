/*
 * Provides typed access to six children of a layout rooted in a CardView. inflate builds the tree
 * and passes its root to bind. bind finds each child by id in a fixed order and constructs the
 * holder through the private constructor only when none is missing. A missing child causes an
 * exception naming its resource, so callers never receive a holder with an absent view.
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

/**
 * Keeps references only. Setting text or visibility on these views is left to the code that holds
 * the instance.
 */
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
    return rootView;
  }

  @NonNull
  public static TakePartCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params. The caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is the separate addView
    // step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558703, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePartCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error below.
    int id;
    // Children are checked footer first and title last. The first null ends the block, and id
    // still holds the failing id.
    missingId: {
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

      id = R.id.takePart;
      TextView takePart = ViewBindings.findChildViewById(rootView, id);
      if (takePart == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a CardView, or the cast
      // throws ClassCastException.
      return new TakePartCardBinding((CardView) rootView, footer, footerText, guessThe, score,
          takePart, title);
    }
    // With footer present but both guessThe and takePart missing, guessThe is the id reported,
    // because it is checked before takePart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
