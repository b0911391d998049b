/*
 * Binds the player_bio layout: a LinearLayout root holding a text body, an expand button and a
 * gradient description view. inflate creates the tree from that layout and hands it to bind. bind
 * looks up the three children in order and builds the binding only when all of them exist.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.R;
import com.pl.barcelona.core.views.GradientTextView;

public final class PlayerBioBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView playerBioContent;

  @NonNull
  public final MaterialButton playerBioContentExpand;

  /**
   * Typed as the project's GradientTextView, so the view under this id must be of that class, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final GradientTextView playerBioDescription;

  private PlayerBioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView playerBioContent,
      @NonNull MaterialButton playerBioContentExpand,
      @NonNull GradientTextView playerBioDescription) {
    this.rootView = rootView;
    this.playerBioContent = playerBioContent;
    this.playerBioContentExpand = playerBioContentExpand;
    this.playerBioDescription = playerBioDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the view is attached below when asked, so bind
    // always gets the inflated LinearLayout root.
    View root = inflater.inflate(R.layout.player_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If playerBioContent exists but playerBioContentExpand does not, id still holds
    // playerBioContentExpand at the break, and the message names that view. playerBioDescription
    // is then never checked.
    missingId: {
      id = R.id.playerBioContent;
      AppCompatTextView playerBioContent = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerBioContent);
      if (playerBioContent == null) {
        break missingId;
      }

      id = R.id.playerBioContentExpand;
      // The view under this id must be a MaterialButton; a plain Button would fail this cast
      // rather than the null check.
      MaterialButton playerBioContentExpand = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerBioContentExpand);
      if (playerBioContentExpand == null) {
        break missingId;
      }

      id = R.id.playerBioDescription;
      GradientTextView playerBioDescription = (GradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerBioDescription);
      if (playerBioDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass.
      return new PlayerBioBinding((LinearLayout) rootView, playerBioContent, playerBioContentExpand,
          playerBioDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
