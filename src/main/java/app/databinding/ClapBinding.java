/*
 * Holds typed references to the views of the clap layout. inflate creates the tree and passes its
 * root to bind. bind checks that each of eleven named children exists, in field-name order, and
 * throws naming the first absent one. container is the root itself, cast rather than searched, so
 * it and getRoot return one ConstraintLayout. The constructor is private and every field is final,
 * so a ClapBinding exists only once all twelve views are in hand.
 */
package app.databinding;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pl.barcelona.core.views.GradientTextView;

public final class ClapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout circleLayout;

  @NonNull
  public final ImageView clapBackground;

  @NonNull
  public final TextView clapCount;

  @NonNull
  public final ImageView clapIcon;

  @NonNull
  public final TextView clapNumber;

  @NonNull
  public final GradientTextView clapTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView countBackground;

  @NonNull
  public final ImageView fadedBackground;

  @NonNull
  public final ImageView fire;

  @NonNull
  public final TextView plusTen;

  /**
   * Only bind calls this, and bind reaches it only after every lookup returned a view, so no field
   * is ever null.
   */
  private ClapBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout circleLayout, @NonNull ImageView clapBackground,
      @NonNull TextView clapCount, @NonNull ImageView clapIcon, @NonNull TextView clapNumber,
      @NonNull GradientTextView clapTitle, @NonNull ConstraintLayout container,
      @NonNull ImageView countBackground, @NonNull ImageView fadedBackground,
      @NonNull ImageView fire, @NonNull TextView plusTen) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.circleLayout = circleLayout;
    this.clapBackground = clapBackground;
    this.clapCount = clapCount;
    this.clapIcon = clapIcon;
    this.clapNumber = clapNumber;
    this.clapTitle = clapTitle;
    this.container = container;
    this.countBackground = countBackground;
    this.fadedBackground = fadedBackground;
    this.fire = fire;
    this.plusTen = plusTen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root rather than parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.clap, parent, false);
    // With attachToParent true, parent must be non-null; the one-argument overload passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Several missing children produce one message, for the alphabetically first. For example, if
    // both clapIcon and fire are absent, the block breaks at clapIcon with id set to
    // R.id.clapIcon, and fire is never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.circleLayout;
      FrameLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.clapBackground;
      ImageView clapBackground = ViewBindings.findChildViewById(rootView, id);
      if (clapBackground == null) {
        break missingId;
      }

      id = R.id.clapCount;
      TextView clapCount = ViewBindings.findChildViewById(rootView, id);
      if (clapCount == null) {
        break missingId;
      }

      id = R.id.clapIcon;
      ImageView clapIcon = ViewBindings.findChildViewById(rootView, id);
      if (clapIcon == null) {
        break missingId;
      }

      id = R.id.clapNumber;
      TextView clapNumber = ViewBindings.findChildViewById(rootView, id);
      if (clapNumber == null) {
        break missingId;
      }

      id = R.id.clapTitle;
      GradientTextView clapTitle = ViewBindings.findChildViewById(rootView, id);
      if (clapTitle == null) {
        break missingId;
      }

      // No null check is needed because this is rootView itself. A root that is not a
      // ConstraintLayout fails here with ClassCastException, after the seven earlier lookups have
      // passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.countBackground;
      ImageView countBackground = ViewBindings.findChildViewById(rootView, id);
      if (countBackground == null) {
        break missingId;
      }

      id = R.id.fadedBackground;
      ImageView fadedBackground = ViewBindings.findChildViewById(rootView, id);
      if (fadedBackground == null) {
        break missingId;
      }

      id = R.id.fire;
      ImageView fire = ViewBindings.findChildViewById(rootView, id);
      if (fire == null) {
        break missingId;
      }

      id = R.id.plusTen;
      TextView plusTen = ViewBindings.findChildViewById(rootView, id);
      if (plusTen == null) {
        break missingId;
      }

      return new ClapBinding((ConstraintLayout) rootView, barrier, circleLayout, clapBackground,
          clapCount, clapIcon, clapNumber, clapTitle, container, countBackground, fadedBackground,
          fire, plusTen);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
