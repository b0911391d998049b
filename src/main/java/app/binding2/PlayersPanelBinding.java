/*
 * Binds the players_panel layout, a CoordinatorLayout root, to typed fields. These include three
 * nested bindings for included layouts: a loading/error block, a player bottom sheet and a
 * toolbar. bind looks up each child in order; for an included layout it first finds the include's
 * root view by id and then hands it to that layout's own bind. Any missing view ends in a
 * NullPointerException naming its id; otherwise the private constructor stores everything.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.pl.barcelona.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayersPanelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView broughtByView;

  /**
   * Holds the included layout's own binding rather than a raw view, so its children are reached
   * through this object.
   */
  @NonNull
  public final LoadingErrorBinding loadingInclusion;

  @NonNull
  public final PlayerInfoBinding2 playerBottomSheet;

  @NonNull
  public final ViewPager playersViewPager;

  /**
   * Typed as plain View; bind stores it without any cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView sponsorView;

  @NonNull
  public final AppCompatTextView swipeLeft;

  @NonNull
  public final AppCompatTextView swipeRight;

  @NonNull
  public final UpToolbarBinding2 toolbarInclusion;

  private PlayersPanelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView broughtByView, @NonNull LoadingErrorBinding loadingInclusion,
      @NonNull PlayerInfoBinding2 playerBottomSheet, @NonNull ViewPager playersViewPager,
      @NonNull View separatorView, @NonNull ImageView sponsorView,
      @NonNull AppCompatTextView swipeLeft, @NonNull AppCompatTextView swipeRight,
      @NonNull UpToolbarBinding2 toolbarInclusion) {
    this.rootView = rootView;
    this.broughtByView = broughtByView;
    this.loadingInclusion = loadingInclusion;
    this.playerBottomSheet = playerBottomSheet;
    this.playersViewPager = playersViewPager;
    this.separatorView = separatorView;
    this.sponsorView = sponsorView;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
    this.toolbarInclusion = toolbarInclusion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayersPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayersPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.players_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.broughtByView;
      AppCompatTextView broughtByView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (broughtByView == null) {
        break missingId;
      }

      id = R.id.loadingInclusion;
      // Included layouts are first found as plain View, since the nested bind does its own casting
      // and child lookups.
      View loadingInclusion = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclusion == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException naming a child of the included
      // layout, before any of the later ids here are checked.
      LoadingErrorBinding binding_loadingInclusion = LoadingErrorBinding.bind(loadingInclusion);

      id = R.id.playerBottomSheet;
      View playerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomSheet == null) {
        break missingId;
      }
      // Same pattern as above: a missing child inside the bottom sheet is reported before
      // playersViewPager is looked up.
      PlayerInfoBinding2 binding_playerBottomSheet = PlayerInfoBinding2.bind(playerBottomSheet);

      id = R.id.playersViewPager;
      ViewPager playersViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (playersViewPager == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.sponsorView;
      ImageView sponsorView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorView == null) {
        break missingId;
      }

      id = R.id.swipeLeft;
      AppCompatTextView swipeLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (swipeLeft == null) {
        break missingId;
      }

      id = R.id.swipeRight;
      AppCompatTextView swipeRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (swipeRight == null) {
        break missingId;
      }

      id = R.id.toolbarInclusion;
      View toolbarInclusion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclusion == null) {
        break missingId;
      }
      UpToolbarBinding2 binding_toolbarInclusion = UpToolbarBinding2.bind(toolbarInclusion);

      // Reached only when all nine lookups and the three nested binds succeeded; a root that is
      // not a CoordinatorLayout makes the cast throw.
      return new PlayersPanelBinding((CoordinatorLayout) rootView, broughtByView,
          binding_loadingInclusion, binding_playerBottomSheet, playersViewPager, separatorView,
          sponsorView, swipeLeft, swipeRight, binding_toolbarInclusion);
    }
    // The id left over from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
