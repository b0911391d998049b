/*
 * Wraps the countdown layout, a FrameLayout root with fifteen TextView children, in one object
 * with a final field per child. inflate builds the tree from R.layout.countdown and delegates to
 * bind. bind resolves each child by id in field-name order and either returns the finished binding
 * or throws a NullPointerException naming the first id it could not find. No child field aliases
 * the root; the root is reached only through getRoot.
 */
package app.databinding;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView daysFirst;

  @NonNull
  public final TextView daysLabel;

  @NonNull
  public final TextView daysSecond;

  @NonNull
  public final TextView firstSeparator;

  @NonNull
  public final TextView hoursFirst;

  @NonNull
  public final TextView hoursLabel;

  @NonNull
  public final TextView hoursSecond;

  @NonNull
  public final TextView minsLabel;

  @NonNull
  public final TextView minutesFirst;

  @NonNull
  public final TextView minutesSecond;

  @NonNull
  public final TextView secondSeparator;

  @NonNull
  public final TextView secondsFirst;

  @NonNull
  public final TextView secondsSecond;

  @NonNull
  public final TextView secsLabel;

  @NonNull
  public final TextView thirdSeparator;

  /**
   * Private, and fields are set once here and never reassigned. A holder from bind or inflate
   * keeps pointing at the same fifteen views for its whole life.
   */
  private CountdownBinding(@NonNull FrameLayout rootView, @NonNull TextView daysFirst,
      @NonNull TextView daysLabel, @NonNull TextView daysSecond, @NonNull TextView firstSeparator,
      @NonNull TextView hoursFirst, @NonNull TextView hoursLabel, @NonNull TextView hoursSecond,
      @NonNull TextView minsLabel, @NonNull TextView minutesFirst, @NonNull TextView minutesSecond,
      @NonNull TextView secondSeparator, @NonNull TextView secondsFirst,
      @NonNull TextView secondsSecond, @NonNull TextView secsLabel,
      @NonNull TextView thirdSeparator) {
    this.rootView = rootView;
    this.daysFirst = daysFirst;
    this.daysLabel = daysLabel;
    this.daysSecond = daysSecond;
    this.firstSeparator = firstSeparator;
    this.hoursFirst = hoursFirst;
    this.hoursLabel = hoursLabel;
    this.hoursSecond = hoursSecond;
    this.minsLabel = minsLabel;
    this.minutesFirst = minutesFirst;
    this.minutesSecond = minutesSecond;
    this.secondSeparator = secondSeparator;
    this.secondsFirst = secondsFirst;
    this.secondsSecond = secondsSecond;
    this.secsLabel = secsLabel;
    this.thirdSeparator = thirdSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root, not parent; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.countdown, parent, false);
    // addView runs before bind, so when attachToParent is true the returned binding's root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each lookup overwrites id before checking, so a break leaves id at the failed one. If both
    // hoursLabel and secsLabel are missing, only hoursLabel is reported; after that is fixed, the
    // next bind reports secsLabel.
    missingId: {
      id = R.id.daysFirst;
      TextView daysFirst = ViewBindings.findChildViewById(rootView, id);
      if (daysFirst == null) {
        break missingId;
      }

      id = R.id.daysLabel;
      TextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = R.id.daysSecond;
      TextView daysSecond = ViewBindings.findChildViewById(rootView, id);
      if (daysSecond == null) {
        break missingId;
      }

      id = R.id.firstSeparator;
      TextView firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.hoursFirst;
      TextView hoursFirst = ViewBindings.findChildViewById(rootView, id);
      if (hoursFirst == null) {
        break missingId;
      }

      id = R.id.hoursLabel;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.hoursSecond;
      TextView hoursSecond = ViewBindings.findChildViewById(rootView, id);
      if (hoursSecond == null) {
        break missingId;
      }

      id = R.id.minsLabel;
      TextView minsLabel = ViewBindings.findChildViewById(rootView, id);
      if (minsLabel == null) {
        break missingId;
      }

      id = R.id.minutesFirst;
      TextView minutesFirst = ViewBindings.findChildViewById(rootView, id);
      if (minutesFirst == null) {
        break missingId;
      }

      id = R.id.minutesSecond;
      TextView minutesSecond = ViewBindings.findChildViewById(rootView, id);
      if (minutesSecond == null) {
        break missingId;
      }

      id = R.id.secondSeparator;
      TextView secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.secondsFirst;
      TextView secondsFirst = ViewBindings.findChildViewById(rootView, id);
      if (secondsFirst == null) {
        break missingId;
      }

      id = R.id.secondsSecond;
      TextView secondsSecond = ViewBindings.findChildViewById(rootView, id);
      if (secondsSecond == null) {
        break missingId;
      }

      id = R.id.secsLabel;
      TextView secsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secsLabel == null) {
        break missingId;
      }

      id = R.id.thirdSeparator;
      TextView thirdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (thirdSeparator == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though all
      // fifteen children were found.
      return new CountdownBinding((FrameLayout) rootView, daysFirst, daysLabel, daysSecond,
          firstSeparator, hoursFirst, hoursLabel, hoursSecond, minsLabel, minutesFirst,
          minutesSecond, secondSeparator, secondsFirst, secondsSecond, secsLabel, thirdSeparator);
    }
    // Builds the message from id, which names exactly one of the fifteen lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
