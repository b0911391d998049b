/*
 * Binds the web_view layout, a ConstraintLayout root holding an included toolbar and a WebView, to
 * typed fields. inflate builds the tree and calls bind. bind binds the toolbar include first and
 * then finds the WebView, throwing a NullPointerException that names the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pl.barcelona.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UpToolbarBinding2 toolbarInclusion;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UpToolbarBinding2 toolbarInclusion, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbarInclusion = toolbarInclusion;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.toolbarInclusion;
      View toolbarInclusion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclusion == null) {
        break missingId;
      }
      // The toolbar is bound before the WebView is looked up, so a missing toolbar child is
      // reported even when the WebView is also absent.
      UpToolbarBinding2 binding_toolbarInclusion = UpToolbarBinding2.bind(toolbarInclusion);

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WebViewBinding((ConstraintLayout) rootView, binding_toolbarInclusion, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
