/*
 * Binds the home_compose layout to typed fields. inflate builds the view tree from that layout and
 * hands it to bind. bind finds a ComposeView and an included toolbar below the root and wraps
 * them, with the root, in one object whose fields never change. If a required view is missing,
 * bind throws a NullPointerException that names it, so a binding is returned only when every field
 * has a view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ToolbarBinding;
import com.pl.barcelona.R;

public final class HomeComposeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView homeComposeView;

  @NonNull
  public final ToolbarBinding toolbarInclusion;

  private HomeComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView homeComposeView, @NonNull ToolbarBinding toolbarInclusion) {
    this.rootView = rootView;
    this.homeComposeView = homeComposeView;
    this.toolbarInclusion = toolbarInclusion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters; attach is forced to false
    // so the call returns the layout's own root for bind. Attaching happens below, and
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComposeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id first and leaves the block on null, so the error names the first missing
    // view in this order.
    missingId: {
      id = R.id.homeComposeView;
      ComposeView homeComposeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.homeComposeView);
      if (homeComposeView == null) {
        break missingId;
      }

      id = R.id.toolbarInclusion;
      View toolbarInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbarInclusion);
      if (toolbarInclusion == null) {
        break missingId;
      }
      // A view missing inside the toolbar include makes ToolbarBinding.bind throw, so this class
      // never gets to build.
      ToolbarBinding binding_toolbarInclusion = ToolbarBinding.bind(toolbarInclusion);

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // instead of the missing-view error.
      return new HomeComposeBinding((ConstraintLayout) rootView, homeComposeView,
          binding_toolbarInclusion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
