/*
 * Ties the account_toolbar layout to typed fields. inflate builds the view tree and hands its root
 * to bind. bind finds the one ComposeView child by id and wraps it with the root in an immutable
 * holder. accountToolbarButton and the root are the same ConstraintLayout object.
 */
package app.databinding;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountToolbarButton;

  @NonNull
  public final ComposeView composeView;

  private AccountToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountToolbarButton, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.accountToolbarButton = accountToolbarButton;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params and returns the
    // inflated view itself; attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.account_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // This is a cast of the root, not a lookup, so a layout whose root is not a ConstraintLayout
      // fails with ClassCastException before the child check.
      ConstraintLayout accountToolbarButton = (ConstraintLayout) rootView;

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new AccountToolbarBinding((ConstraintLayout) rootView, accountToolbarButton, composeView);
    }
    // id still holds the id whose lookup failed, here only R.id.composeView, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
