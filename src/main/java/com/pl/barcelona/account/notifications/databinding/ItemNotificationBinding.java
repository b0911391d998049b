/*
 * Holds the title, description and switch of one notification row. They are found once by id, so
 * NotificationItem can set them without searching the view again. bind checks each required child
 * and fails with the name of the first one it cannot find. inflate creates the row and then binds
 * it.
 */
package com.pl.barcelona.account.notifications.databinding;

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
 * The views of item_notification.xml that its item binds.
 */
public final class ItemNotificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView description;

  public final SwitchCompat toggle;

  private ItemNotificationBinding(LinearLayout rootView, TextView title, TextView description, SwitchCompat toggle) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.toggle = toggle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. The row is added
    // to the parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationBinding bind(View rootView) {
    // Keeps the id of the last lookup, so after a break out of the block it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.notification_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.notification_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.notification_toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout for this cast to hold.
      return new ItemNotificationBinding((LinearLayout) rootView, title, description, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
