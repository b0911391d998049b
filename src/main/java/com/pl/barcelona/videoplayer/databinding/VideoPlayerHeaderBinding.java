/*
 * Binds the header row layout shown above the video list, with its title, description, duration
 * and two icons. inflate builds the row without attaching it, adds it to parent when
 * attachToParent is true, then calls bind. bind finds the five children in order and throws a
 * NullPointerException with the resource name of the first one missing, so no binding is ever
 * built with a null view.
 */
package com.pl.barcelona.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

/**
 * The views of item_video_player_header.xml that its item binds.
 */
public final class VideoPlayerHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView description;

  public final TextView duration;

  public final ImageView premiumIcon;

  public final ImageView playIcon;

  private VideoPlayerHeaderBinding(LinearLayout rootView, TextView title, TextView description, TextView duration, ImageView premiumIcon, ImageView playIcon) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.duration = duration;
    this.premiumIcon = premiumIcon;
    this.playIcon = playIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VideoPlayerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because parent.addView is called
    // otherwise.
    View root = inflater.inflate(R.layout.item_video_player_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoPlayerHeaderBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out on a null result leaves that id for the
    // error message; e.g. a missing premium_icon is reported even though title, description and
    // duration were found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // Unchecked cast: the layout's root must be a LinearLayout, or ClassCastException is thrown.
      return new VideoPlayerHeaderBinding((LinearLayout) rootView, title, description, duration, premiumIcon, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
