/*
 * Binds a CardView-rooted card with three required text views: selriTiaDefaultTime,
 * selriTiaDefaultTimeSuffix and selriTiaDefaultTitle. inflate creates the tree and delegates to
 * bind, which checks the three IDs in that order. bind throws on the first absent ID, so a
 * returned binding always holds all three views.
 */
package app.binding2;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class SelriTiaDefaultBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView selriTiaDefaultTime;

  @NonNull
  public final TextView selriTiaDefaultTimeSuffix;

  @NonNull
  public final TextView selriTiaDefaultTitle;

  /**
   * Takes views that have already been found; only bind calls it.
   */
  private SelriTiaDefaultBinding2(@NonNull CardView rootView, @NonNull TextView selriTiaDefaultTime,
      @NonNull TextView selriTiaDefaultTimeSuffix, @NonNull TextView selriTiaDefaultTitle) {
    this.rootView = rootView;
    this.selriTiaDefaultTime = selriTiaDefaultTime;
    this.selriTiaDefaultTimeSuffix = selriTiaDefaultTimeSuffix;
    this.selriTiaDefaultTitle = selriTiaDefaultTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelriTiaDefaultBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelriTiaDefaultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root. The addView below attaches
    // the root only if attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(2131558734, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelriTiaDefaultBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the error path reports the exact ID
      // that was not found.
      id = R.id.selriTiaDefaultTime;
      TextView selriTiaDefaultTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaDefaultTime == null) {
        break missingId;
      }

      id = R.id.selriTiaDefaultTimeSuffix;
      TextView selriTiaDefaultTimeSuffix = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaDefaultTimeSuffix == null) {
        break missingId;
      }

      id = R.id.selriTiaDefaultTitle;
      TextView selriTiaDefaultTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selriTiaDefaultTitle == null) {
        break missingId;
      }

      // The root is cast to CardView after all three lookups, so a root of the wrong type surfaces
      // as ClassCastException, not as the missing-view error.
      return new SelriTiaDefaultBinding2((CardView) rootView, selriTiaDefaultTime,
          selriTiaDefaultTimeSuffix, selriTiaDefaultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
