/*
 * Binds the video player screen's layout: the player view, its placeholder, the cast overlay and
 * its text, the progress bar, the picture-in-picture icon, the full-screen check box, the error
 * text and the list below. inflate creates the tree detached, attaches it to parent only on
 * request, and delegates to bind. bind resolves the nine children in declaration order and throws
 * a NullPointerException naming the first absent id. The fragment keeps the result both in its own
 * field and in a companion field, so these views are also reached from its broadcast receiver.
 */
package com.pl.barcelona.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivolix.amg_playkit.AMGPlayKit;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.pl.barcelona.R;

/**
 * The views of video_player.xml that the video player fragment, its observer and its cast and
 * orientation listeners use. The root is exposed as container.
 */
public final class VideoPlayerBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * container is set to the same LinearLayout object as rootView in the constructor, so callers
   * reach the root as a public field as well as through getRoot.
   */
  public final LinearLayout container;
  /**
   * Player view from the AMGPlayKit library; the fragment sets its onPlaybackEnded callback, and
   * the picture-in-picture receiver calls togglePlayback on it.
   */
  public final AMGPlayKit videoPlayer;
  public final ImageView videoPlaceholder;
  public final View castOverlay;
  public final TextView castingText;
  public final ProgressBar progressBar;
  public final ImageView pictureInPictureIcon;
  /**
   * Check box used as the full-screen switch; the fragment attaches its click listener.
   */
  public final MaterialCheckBox toggleFullscreen;
  public final TextView noInternetView;
  /**
   * Shows the header, middle and related rows; the fragment gives it a LinearLayoutManager and a
   * ConcatAdapter.
   */
  public final RecyclerView videoList;

  private VideoPlayerBinding(LinearLayout rootView, AMGPlayKit videoPlayer, ImageView videoPlaceholder,
      View castOverlay, TextView castingText, ProgressBar progressBar, ImageView pictureInPictureIcon,
      MaterialCheckBox toggleFullscreen, TextView noInternetView, RecyclerView videoList) {
    this.rootView = rootView;
    this.container = rootView;
    this.videoPlayer = videoPlayer;
    this.videoPlaceholder = videoPlaceholder;
    this.castOverlay = castOverlay;
    this.castingText = castingText;
    this.progressBar = progressBar;
    this.pictureInPictureIcon = pictureInPictureIcon;
    this.toggleFullscreen = toggleFullscreen;
    this.noInternetView = noInternetView;
    this.videoList = videoList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so that parent only supplies layout params; addView below does
    // the attaching when requested.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoPlayerBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a break on a null result leaves exactly the missing
    // id for the message below.
    missingId: {
      id = R.id.video_player;
      AMGPlayKit videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) break missingId;
      id = R.id.video_placeholder;
      ImageView videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) break missingId;
      id = R.id.cast_overlay;
      View castOverlay = ViewBindings.findChildViewById(rootView, id);
      if (castOverlay == null) break missingId;
      id = R.id.casting_text;
      TextView castingText = ViewBindings.findChildViewById(rootView, id);
      if (castingText == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.picture_in_picture_icon;
      ImageView pictureInPictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureIcon == null) break missingId;
      id = R.id.toggle_fullscreen;
      MaterialCheckBox toggleFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (toggleFullscreen == null) break missingId;
      id = R.id.no_internet_view;
      TextView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) break missingId;
      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) break missingId;
      // The root is cast unchecked; a root of any type other than LinearLayout fails here with
      // ClassCastException.
      return new VideoPlayerBinding((LinearLayout) rootView, videoPlayer, videoPlaceholder, castOverlay,
          castingText, progressBar, pictureInPictureIcon, toggleFullscreen, noInternetView, videoList);
    }
    // Reached only by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
