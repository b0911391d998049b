/*
 * Holds the views of one inflated in-app browser screen so callers reach each child through a
 * typed final field instead of repeated lookups. The public constructor takes the root and all
 * fourteen children already found. Nothing here searches for or checks them, so the caller must
 * pass views that all come from the same inflated tree. getRoot hands back the root
 * ConstraintLayout to whoever attaches or shows the screen.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.st_link, the in-app browser screen. LinkActivity looks each child up by its ID and
 * builds this binding from the views it found.
 */
public final class LinkBinding implements ViewBinding {
  /**
   * Private, so code outside this class reaches it only through getRoot, as ViewBinding expects.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView storytellerBack;
  /**
   * Typed as a plain View, so callers get only View members such as click listeners and
   * visibility.
   */
  @NonNull
  public final View storytellerDissmissArea;
  @NonNull
  public final ImageView storytellerForward;
  /**
   * Also a plain View rather than a toolbar widget type, so no toolbar-specific API is reachable
   * through this field.
   */
  @NonNull
  public final View storytellerToolbar;
  @NonNull
  public final AppCompatImageButton storytellerClose;
  @NonNull
  public final ProgressBar storytellerProgress;
  @NonNull
  public final AppCompatTextView storytellerLinkSubTitle;
  @NonNull
  public final AppCompatTextView storytellerLinkTitle;
  @NonNull
  public final WebView storytellerWebView;
  @NonNull
  public final AppCompatImageButton storytellerMore;
  @NonNull
  public final LinearLayout storytellerMoreMenu;
  @NonNull
  public final TextView storytellerOpenNew;
  @NonNull
  public final ImageView storytellerRefresh;
  @NonNull
  public final TextView storytellerShare;

  public LinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView storytellerBack,
      @NonNull View storytellerDissmissArea, @NonNull ImageView storytellerForward,
      @NonNull View storytellerToolbar, @NonNull AppCompatImageButton storytellerClose,
      @NonNull ProgressBar storytellerProgress, @NonNull AppCompatTextView storytellerLinkSubTitle,
      @NonNull AppCompatTextView storytellerLinkTitle, @NonNull WebView storytellerWebView,
      @NonNull AppCompatImageButton storytellerMore, @NonNull LinearLayout storytellerMoreMenu,
      @NonNull TextView storytellerOpenNew, @NonNull ImageView storytellerRefresh,
      @NonNull TextView storytellerShare) {
    this.rootView = rootView;
    this.storytellerBack = storytellerBack;
    this.storytellerDissmissArea = storytellerDissmissArea;
    this.storytellerForward = storytellerForward;
    this.storytellerToolbar = storytellerToolbar;
    this.storytellerClose = storytellerClose;
    this.storytellerProgress = storytellerProgress;
    this.storytellerLinkSubTitle = storytellerLinkSubTitle;
    this.storytellerLinkTitle = storytellerLinkTitle;
    this.storytellerWebView = storytellerWebView;
    this.storytellerMore = storytellerMore;
    this.storytellerMoreMenu = storytellerMoreMenu;
    this.storytellerOpenNew = storytellerOpenNew;
    this.storytellerRefresh = storytellerRefresh;
    this.storytellerShare = storytellerShare;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
