/*
 * Holds typed references to the views of one layout so callers can reach them without repeated
 * lookups. inflate builds the view tree, optionally attaches it to a parent, and hands the root to
 * bind. bind finds each required child by ID and wraps the included toolbar subtree in its own
 * ToolbarBinding. Only after all of that does bind construct the instance, whose final fields are
 * set once.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.databinding.ToolbarBinding;

public final class MatchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout allMatchesTabLayout;

  @NonNull
  public final ViewPager allMatchesViewPager;

  @NonNull
  public final FrameLayout matchesToolbar;

  @NonNull
  public final LinearLayout teamSelector;

  @NonNull
  public final AppCompatImageView teamSelectorArrow;

  @NonNull
  public final TextView teamSelectorText;

  /**
   * A nested binding rather than a plain view, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding toolbarInclusion;

  private MatchesBinding(@NonNull FrameLayout rootView, @NonNull TabLayout allMatchesTabLayout,
      @NonNull ViewPager allMatchesViewPager, @NonNull FrameLayout matchesToolbar,
      @NonNull LinearLayout teamSelector, @NonNull AppCompatImageView teamSelectorArrow,
      @NonNull TextView teamSelectorText, @NonNull ToolbarBinding toolbarInclusion) {
    this.rootView = rootView;
    this.allMatchesTabLayout = allMatchesTabLayout;
    this.allMatchesViewPager = allMatchesViewPager;
    this.matchesToolbar = matchesToolbar;
    this.teamSelector = teamSelector;
    this.teamSelectorArrow = teamSelectorArrow;
    this.teamSelectorText = teamSelectorText;
    this.toolbarInclusion = toolbarInclusion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the inflated view is the root that bind receives. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(2131558635, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Each failed lookup breaks out to the throw below; the return at the block's end is the only
    // normal exit.
    missingId: {
      id = 2131361898;
      TabLayout allMatchesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (allMatchesTabLayout == null) {
        break missingId;
      }

      id = 2131361899;
      ViewPager allMatchesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (allMatchesViewPager == null) {
        break missingId;
      }

      id = 2131363022;
      FrameLayout matchesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (matchesToolbar == null) {
        break missingId;
      }

      id = 2131363965;
      LinearLayout teamSelector = ViewBindings.findChildViewById(rootView, id);
      if (teamSelector == null) {
        break missingId;
      }

      id = 2131363966;
      AppCompatImageView teamSelectorArrow = ViewBindings.findChildViewById(rootView, id);
      if (teamSelectorArrow == null) {
        break missingId;
      }

      id = 2131363967;
      TextView teamSelectorText = ViewBindings.findChildViewById(rootView, id);
      if (teamSelectorText == null) {
        break missingId;
      }

      id = 2131364132;
      View toolbarInclusion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclusion == null) {
        break missingId;
      }
      // Binding the included view throws too if that subtree lacks one of its required children.
      ToolbarBinding binding_toolbarInclusion = ToolbarBinding.bind(toolbarInclusion);

      // The layout root must be a FrameLayout; any other type fails with ClassCastException here,
      // after every child was found.
      return new MatchesBinding((FrameLayout) rootView, allMatchesTabLayout, allMatchesViewPager,
          matchesToolbar, teamSelector, teamSelectorArrow, teamSelectorText,
          binding_toolbarInclusion);
    }
    // id still holds the ID that failed, so the message names the first missing view. For example,
    // if the tab layout exists but the pager does not, id holds the pager's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
