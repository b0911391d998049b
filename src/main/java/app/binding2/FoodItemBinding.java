/*
 * Binds the food_item layout to typed fields so callers can reach its children without their own
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds the
 * label, description and icon children by id, fails on the first one missing, and then calls the
 * private constructor. The instance holds only final references, so it reflects the tree as found
 * at bind time and never looks views up again.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pl.barcelona.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView and;

  /**
   * Same object as the root returned by getRoot; see the cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView foodIcon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  private FoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView and,
      @NonNull ConstraintLayout container, @NonNull TextView description,
      @NonNull ImageView foodIcon, @NonNull TextView label1, @NonNull TextView label2) {
    this.rootView = rootView;
    this.and = and;
    this.container = container;
    this.description = description;
    this.foodIcon = foodIcon;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached here; passing parent only lets the inflater build layout
    // parameters for it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.food_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it looked for. A
    // full pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.and;
      TextView and = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.foodIcon;
      ImageView foodIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foodIcon == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      return new FoodItemBinding((ConstraintLayout) rootView, and, container, description,
          foodIcon, label1, label2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
