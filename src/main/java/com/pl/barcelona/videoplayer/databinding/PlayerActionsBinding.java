/*
 * Binds the player action row layout: it inflates the layout, looks up the clap view, share label
 * and watchlist toggle by id, and exposes them as final fields alongside the root. Every inflate
 * path ends in bind, which fails fast with the name of the first missing view.
 */
package com.pl.barcelona.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.core.views.ClapView;
import com.pl.barcelona.videoplayer.R;

import views.ViewFinder;

public final class PlayerActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView share;

  @NonNull
  public final MaterialButton watchlistToggle;

  private PlayerActionsBinding(@NonNull ConstraintLayout rootView, @NonNull ClapView clapView,
      @NonNull ConstraintLayout container, @NonNull TextView share,
      @NonNull MaterialButton watchlistToggle) {
    this.rootView = rootView;
    this.clapView = clapView;
    this.container = container;
    this.share = share;
    this.watchlistToggle = watchlistToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent still supplies layout params, and it is added
    // by hand only when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.player_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActionsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the code after the block can name that view.
    missingId: {
      id = R.id.clap_view;
      ClapView clapView = (ClapView) ViewFinder.findChildViewById(rootView, id);
      if (clapView == null) {
        break missingId;
      }

      // The root itself doubles as the container field, so the root view must be a
      // ConstraintLayout or this cast throws.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.share;
      TextView share = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.watchlist_toggle;
      MaterialButton watchlistToggle = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (watchlistToggle == null) {
        break missingId;
      }

      return new PlayerActionsBinding((ConstraintLayout) rootView, clapView, container, share,
          watchlistToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
