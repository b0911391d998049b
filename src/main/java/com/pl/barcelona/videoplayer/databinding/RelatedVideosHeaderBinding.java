/*
 * Holds the views of the related-videos header layout: inflate builds the layout detached, adds it
 * to parent only when asked, then hands the root to bind. bind looks up each required child by id
 * in a fixed order. On the first id it cannot find, it throws a NullPointerException naming that
 * id's resource, so a binding either has every view or is never created.
 */
package com.pl.barcelona.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;

/**
 * The views of related_videos_header.xml that its item binds.
 */
public final class RelatedVideosHeaderBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; getRoot returns this same object.
   */
  private final LinearLayout rootView;

  public final TextView moreLabel;

  public final TextView runningTimeLabel;

  public final TextView runningTime;

  public final SwitchCompat autoPlaySwtich;

  private RelatedVideosHeaderBinding(LinearLayout rootView, TextView moreLabel, TextView runningTimeLabel, TextView runningTime, SwitchCompat autoPlaySwtich) {
    this.rootView = rootView;
    this.moreLabel = moreLabel;
    this.runningTimeLabel = runningTimeLabel;
    this.runningTime = runningTime;
    this.autoPlaySwtich = autoPlaySwtich;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RelatedVideosHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params without adding the
    // view yet; when attachToParent is true parent must be non-null, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.related_videos_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelatedVideosHeaderBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that, when a break leaves this block, it still names
    // the view that was missing; e.g. with running_time absent, the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.more_label;
      TextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.running_time_label;
      TextView runningTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (runningTimeLabel == null) {
        break missingId;
      }

      id = R.id.running_time;
      TextView runningTime = ViewBindings.findChildViewById(rootView, id);
      if (runningTime == null) {
        break missingId;
      }

      id = R.id.auto_play_switch;
      SwitchCompat autoPlaySwtich = ViewBindings.findChildViewById(rootView, id);
      if (autoPlaySwtich == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the unchecked cast requires the layout's
      // root to be a LinearLayout.
      return new RelatedVideosHeaderBinding((LinearLayout) rootView, moreLabel, runningTimeLabel, runningTime, autoPlaySwtich);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
