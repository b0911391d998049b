/*
 * Binds the loading_error layout: a FrameLayout root holding a loading section with a progress bar
 * and an error section with its text and a retry button. inflate builds the tree from that layout
 * and passes it to bind. bind finds the five views below the root in a fixed order and builds the
 * binding only when all of them are present. NewsListBinding calls this bind on its included view,
 * so a failure here also comes out of that binding's bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pl.barcelona.R;

public final class LoadingErrorBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView layoutErrorText;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ProgressBar matchCentreLineupsLoadingView;

  private LoadingErrorBinding2(@NonNull FrameLayout rootView, @NonNull Button btnTryAgain,
      @NonNull LinearLayout layoutError, @NonNull TextView layoutErrorText,
      @NonNull LinearLayout layoutLoading, @NonNull ProgressBar matchCentreLineupsLoadingView) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.layoutError = layoutError;
    this.layoutErrorText = layoutErrorText;
    this.layoutLoading = layoutLoading;
    this.matchCentreLineupsLoadingView = matchCentreLineupsLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingErrorBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingErrorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done below, so the returned root
    // is the layout's own FrameLayout, which bind then casts.
    View root = inflater.inflate(R.layout.loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingErrorBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The lookup order decides which id is reported. If both layout_error and layout_loading are
    // missing, the message names layout_error, because that lookup runs first and breaks out
    // before layout_loading is tried.
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnTryAgain);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_error);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_error_text;
      TextView layoutErrorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_error_text);
      if (layoutErrorText == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_loading);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.match_centre_lineups_loading_view;
      // This is the last lookup, so reaching the constructor proves all five views were found.
      ProgressBar matchCentreLineupsLoadingView = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.match_centre_lineups_loading_view);
      if (matchCentreLineupsLoadingView == null) {
        break missingId;
      }

      // Each found view is passed straight through; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new LoadingErrorBinding2((FrameLayout) rootView, btnTryAgain, layoutError,
          layoutErrorText, layoutLoading, matchCentreLineupsLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name from getResourceName, in the
    // package:id/entry form, so for a missing retry button it ends in id/btnTryAgain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
