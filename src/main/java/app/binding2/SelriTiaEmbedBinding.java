/*
 * Binds an inflated card layout that holds a WebView, keeping non-null references to its six
 * required children. inflate creates the view tree and calls bind. bind looks up each child by id
 * in a fixed order and throws at the first one absent; otherwise it builds the binding from the
 * views it found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;
import com.pl.barcelona.core.views.ClapView;

public final class SelriTiaEmbedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final TextView selriTiaEmbedTime;

  @NonNull
  public final TextView selriTiaEmbedTitle;

  /**
   * Typed as WebView, and bind's lookup casts the found view to that class, so any other view
   * class at this id fails with ClassCastException.
   */
  @NonNull
  public final WebView selriTiaEmbedWebview;

  @NonNull
  public final View view;

  private SelriTiaEmbedBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull ClapView clapView, @NonNull TextView selriTiaEmbedTime,
      @NonNull TextView selriTiaEmbedTitle, @NonNull WebView selriTiaEmbedWebview,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clapView = clapView;
    this.selriTiaEmbedTime = selriTiaEmbedTime;
    this.selriTiaEmbedTitle = selriTiaEmbedTitle;
    this.selriTiaEmbedWebview = selriTiaEmbedWebview;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelriTiaEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelriTiaEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root, not the parent; a given parent only
    // supplies layout params. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(2131558725, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelriTiaEmbedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup. id always holds the last id
    // tried, which after a break is the missing one.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clapView;
      ClapView clapView = ViewBindings.findChildViewById(rootView, id);
      if (clapView == null) {
        break missingId;
      }

      id = R.id.live_blog_embed_time;
      TextView selriTiaEmbedTime = ViewBindings.findChildViewById(rootView, id);
      if (selriTiaEmbedTime == null) {
        break missingId;
      }

      id = R.id.live_blog_embed_title;
      TextView selriTiaEmbedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selriTiaEmbedTitle == null) {
        break missingId;
      }

      id = R.id.live_blog_embed_webview;
      WebView selriTiaEmbedWebview = ViewBindings.findChildViewById(rootView, id);
      if (selriTiaEmbedWebview == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must be a CardView or this cast
      // throws.
      return new SelriTiaEmbedBinding((CardView) rootView, bottomLine, clapView, selriTiaEmbedTime,
          selriTiaEmbedTitle, selriTiaEmbedWebview, view);
    }
    // The message is the fixed prefix plus the resource name, for example the name of
    // live_blog_embed_webview when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
