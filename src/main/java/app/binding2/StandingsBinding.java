/*
 * Binds the standings layout, a FrameLayout root holding one ComposeView, so callers can reach
 * standingsComposeView after inflation. inflate builds the tree and calls bind, which either
 * returns an instance or throws a NullPointerException with the missing view's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.pl.barcelona.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StandingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView standingsComposeView;

  private StandingsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView standingsComposeView) {
    this.rootView = rootView;
    this.standingsComposeView = standingsComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and a non-null parent supplies layout parameters. Attaching happens only
    // in the next step, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.standingsComposeView;
      ComposeView standingsComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (standingsComposeView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new StandingsBinding((FrameLayout) rootView, standingsComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
