/*
 * Binds a LinearLayout-rooted layout holding a TabLayout and a ViewPager. inflate creates the tree
 * and passes it to bind. bind takes the root itself as bottomSheet without any lookup, then finds
 * the two child views, throwing with the id's name if either is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pl.barcelona.R;

public final class PlayerInfoBinding2 implements androidx.viewbinding.ViewBinding {
  /**
   * Refers to the same LinearLayout as rootView, since bind uses the root view directly for this
   * field.
   */
  public final LinearLayout bottomSheet;

  public final TabLayout infoTabLayout;

  public final ViewPager playerInfoViewPager;

  /**
   * Returned by getRoot. It is the same object as bottomSheet.
   */
  private final LinearLayout rootView;

  private PlayerInfoBinding2(LinearLayout rootView, LinearLayout bottomSheet,
      TabLayout infoTabLayout, ViewPager playerInfoViewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.infoTabLayout = infoTabLayout;
    this.playerInfoViewPager = playerInfoViewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlayerInfoBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerInfoBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is left to the addView step below. parent, if given, only shapes the layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558947, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerInfoBinding2 bind(View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The root is cast here, before any child lookup, so a root that is not a LinearLayout fails
      // with ClassCastException before either child id is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.info_tab_layout;
      TabLayout infoTabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoTabLayout == null) {
        break missingId;
      }

      id = R.id.player_info_view_pager;
      ViewPager playerInfoViewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playerInfoViewPager == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. It succeeds because the cast at the top
      // of the block already passed.
      return new PlayerInfoBinding2((LinearLayout) rootView, bottomSheet, infoTabLayout,
          playerInfoViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
