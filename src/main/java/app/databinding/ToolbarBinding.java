/*
 * Holds the views of the toolbar layout, whose root is a platform android.widget.Toolbar;
 * mainToolbar is that same root, cast rather than found by id. inflate creates the tree from
 * R.layout.toolbar and hands it to bind. bind looks up eight children in field-name order and
 * throws naming the first absent one. Two children use outside types: MaterialButton from the
 * Material library and UserStateView from the app's core views package.
 */
package app.databinding;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.core.views.UserStateView;

public final class ToolbarBinding implements ViewBinding {
  /**
   * This and mainToolbar end up as the same object; this private reference is exposed only through
   * getRoot.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView customGreetingText;

  @NonNull
  public final ImageView debugOptions;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final MaterialButton radioButton;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final UserStateView userState;

  /**
   * Private, so a ToolbarBinding exists only after bind has found all eight children.
   */
  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull MaterialButton backButton,
      @NonNull TextView customGreetingText, @NonNull ImageView debugOptions, @NonNull ImageView logo,
      @NonNull Toolbar mainToolbar, @NonNull MaterialButton radioButton,
      @NonNull LinearLayout textContainer, @NonNull TextView toolbarTitle,
      @NonNull UserStateView userState) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.customGreetingText = customGreetingText;
    this.debugOptions = debugOptions;
    this.logo = logo;
    this.mainToolbar = mainToolbar;
    this.radioButton = radioButton;
    this.textContainer = textContainer;
    this.toolbarTitle = toolbarTitle;
    this.userState = userState;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated Toolbar rather than parent; parent, when
    // non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // For example, if the layout lacks debugOptions, the first two lookups pass, id becomes
    // R.id.debugOptions, and the break skips logo through userState.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.customGreetingText;
      TextView customGreetingText = ViewBindings.findChildViewById(rootView, id);
      if (customGreetingText == null) {
        break missingId;
      }

      id = R.id.debugOptions;
      ImageView debugOptions = ViewBindings.findChildViewById(rootView, id);
      if (debugOptions == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root cast sits between the logo and radioButton lookups, so a root that is not a
      // Toolbar throws ClassCastException only after backButton through logo were found.
      Toolbar mainToolbar = (Toolbar) rootView;

      id = R.id.radioButton;
      MaterialButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.userState;
      UserStateView userState = ViewBindings.findChildViewById(rootView, id);
      if (userState == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, backButton, customGreetingText, debugOptions,
          logo, mainToolbar, radioButton, textContainer, toolbarTitle, userState);
    }
    // id is the last id assigned before the break, so the message names the one child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
