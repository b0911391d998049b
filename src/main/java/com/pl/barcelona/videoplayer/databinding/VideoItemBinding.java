/*
 * Gives typed access to the seven child views of the video list item layout and to its
 * ConstraintLayout root. inflate creates the layout detached, adds it to parent only when
 * attachToParent is true, and passes it to bind. bind resolves the children one by one and stops
 * at the first id that is absent, throwing a NullPointerException that carries that id's resource
 * name. A bind that returns therefore yields a binding whose public view fields are all non-null.
 */
package com.pl.barcelona.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

/**
 * The views of video_item.xml that its item binds.
 */
public final class VideoItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView title;

  public final TextView duration;

  public final ImageView premium;

  /**
   * Declared as a plain View, so any view type carrying the playing_background id satisfies the
   * lookup.
   */
  public final View playingBackground;

  public final TextView playingLabel;

  public final ImageView watchlistToggle;

  private VideoItemBinding(ConstraintLayout rootView, ImageView image, TextView title, TextView duration, ImageView premium, View playingBackground, TextView playingLabel, ImageView watchlistToggle) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.duration = duration;
    this.premium = premium;
    this.playingBackground = playingBackground;
    this.playingLabel = playingLabel;
    this.watchlistToggle = watchlistToggle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoItemBinding bind(View rootView) {
    int id;
    // The labelled block turns each failed lookup into a jump to the error path; id keeps the last
    // id tried, which is the one reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.playing_background;
      View playingBackground = ViewBindings.findChildViewById(rootView, id);
      if (playingBackground == null) {
        break missingId;
      }

      id = R.id.playing_label;
      TextView playingLabel = ViewBindings.findChildViewById(rootView, id);
      if (playingLabel == null) {
        break missingId;
      }

      id = R.id.watchlist_toggle;
      ImageView watchlistToggle = ViewBindings.findChildViewById(rootView, id);
      if (watchlistToggle == null) {
        break missingId;
      }

      // The root is cast without a check: a layout whose root is not a ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new VideoItemBinding((ConstraintLayout) rootView, image, title, duration, premium, playingBackground, playingLabel, watchlistToggle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
