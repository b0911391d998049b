/*
 * Binds the player_honours layout: a LinearLayout root holding a title, a recycler for the honours
 * and a ConstraintLayout Group. inflate builds the tree and calls bind. bind finds the three
 * children in order and returns a binding only when all of them are present. Otherwise it throws a
 * NullPointerException that carries the missing view's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.R;

public final class PlayerHonoursBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that controls the views it references together; it is
   * still a View with an id, so bind looks it up like the others.
   */
  @NonNull
  public final Group honourGroup;

  @NonNull
  public final RecyclerView honoursRecyclerView;

  @NonNull
  public final AppCompatTextView playerHonoursTitle;

  private PlayerHonoursBinding(@NonNull LinearLayout rootView, @NonNull Group honourGroup,
      @NonNull RecyclerView honoursRecyclerView, @NonNull AppCompatTextView playerHonoursTitle) {
    this.rootView = rootView;
    this.honourGroup = honourGroup;
    this.honoursRecyclerView = honoursRecyclerView;
    this.playerHonoursTitle = playerHonoursTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerHonoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerHonoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done below, so the call returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.player_honours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerHonoursBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The order is honourGroup, honours_recycler_view, then playerHonoursTitle. A layout missing
    // the group reports honourGroup even if the other two are missing too.
    missingId: {
      id = R.id.honourGroup;
      Group honourGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.honourGroup);
      if (honourGroup == null) {
        break missingId;
      }

      id = R.id.honours_recycler_view;
      RecyclerView honoursRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.honours_recycler_view);
      if (honoursRecyclerView == null) {
        break missingId;
      }

      id = R.id.playerHonoursTitle;
      AppCompatTextView playerHonoursTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerHonoursTitle);
      if (playerHonoursTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PlayerHonoursBinding((LinearLayout) rootView, honourGroup, honoursRecyclerView,
          playerHonoursTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
