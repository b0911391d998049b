/*
 * Gives typed access to the web view screen's layout. inflate builds the layout with no parent,
 * casts the root to LinearLayout and finds each of the five children with findViewById.
 */
package com.pl.barcelona.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.R;

/**
 * The views of the web view screen: toolbar, page, progress and the error text with its retry
 * button.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final WebView webView;

  public final ProgressBar progressBar;

  public final TextView layoutErrorText;

  public final MaterialButton btnTryAgain;

  private ActivityWebViewBinding(LinearLayout rootView, Toolbar toolbar, WebView webView,
      ProgressBar progressBar, TextView layoutErrorText, MaterialButton btnTryAgain) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.progressBar = progressBar;
    this.layoutErrorText = layoutErrorText;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
    // With a null root no parent layout params are generated here; setContentView adds the root
    // later.
    View root = inflater.inflate(R.layout.activity_web_view, null, false);
    // Lookups are not checked: an id absent from the layout leaves that field null rather than
    // throwing.
    return new ActivityWebViewBinding((LinearLayout) root, root.findViewById(R.id.toolbar),
        root.findViewById(R.id.web_view), root.findViewById(R.id.progress_bar),
        root.findViewById(R.id.layout_error_text), root.findViewById(R.id.btn_try_again));
  }
}
