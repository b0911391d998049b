/*
 * Binds the match_centre layout, rooted at a SwipeRefreshLayout, to fifteen public fields. They
 * cover the app bar and collapsing toolbar, tabs and pager, a video area, an article view, a
 * Compose view and two included layouts. inflate builds the tree and hands it to bind, which looks
 * up each child in a fixed order and stops at the first one that is missing, throwing an error
 * that names it. The two includes are bound through their own binding classes, and the root is
 * exposed again as swipeRefresh, so getRoot and that field return one object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pl.barcelona.R;
import com.pl.barcelona.home.VideoHomeView;
import com.pl.barcelona.news.views.ArticleView;

public final class MatchCentreBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout collapsingLinearLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * divider and overlay are typed as plain View, so any view class under those ids is accepted
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout infoTabLayout;

  @NonNull
  public final ViewPager infoViewPager;

  /**
   * Holds the FoodItemBinding of the include found under item_location_promo, not the included
   * View itself.
   */
  @NonNull
  public final FoodItemBinding itemLocationPromo;

  @NonNull
  public final ArticleView matchNew;

  @NonNull
  public final VideoHomeView matchVideo;

  @NonNull
  public final ComposeView mcComposeView;

  /**
   * Holds the UpToolbarBinding of the include found under mcToolbarInclusion; that class's bind
   * checks the views inside the include.
   */
  @NonNull
  public final UpToolbarBinding mcToolbarInclusion;

  @NonNull
  public final View overlay;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ImageView videoImage;

  private MatchCentreBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout collapsingLinearLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View divider,
      @NonNull TabLayout infoTabLayout, @NonNull ViewPager infoViewPager,
      @NonNull FoodItemBinding itemLocationPromo, @NonNull ArticleView matchNew,
      @NonNull VideoHomeView matchVideo, @NonNull ComposeView mcComposeView,
      @NonNull UpToolbarBinding mcToolbarInclusion, @NonNull View overlay,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout videoContainer,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingLinearLayout = collapsingLinearLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.infoTabLayout = infoTabLayout;
    this.infoViewPager = infoViewPager;
    this.itemLocationPromo = itemLocationPromo;
    this.matchNew = matchNew;
    this.matchVideo = matchVideo;
    this.mcComposeView = mcComposeView;
    this.mcToolbarInclusion = mcToolbarInclusion;
    this.overlay = overlay;
    this.swipeRefresh = swipeRefresh;
    this.videoContainer = videoContainer;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the view is attached below when asked, and a null
    // parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.match_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCentreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Fourteen lookups run in the order below. The first null breaks out with id still holding
    // that view's id, which is why each id assignment comes before its lookup.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingLinearLayout;
      LinearLayout collapsingLinearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.collapsingLinearLayout);
      if (collapsingLinearLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.collapsingToolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoTabLayout;
      TabLayout infoTabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.infoTabLayout);
      if (infoTabLayout == null) {
        break missingId;
      }

      id = R.id.infoViewPager;
      ViewPager infoViewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.infoViewPager);
      if (infoViewPager == null) {
        break missingId;
      }

      id = R.id.item_location_promo;
      View itemLocationPromo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.item_location_promo);
      if (itemLocationPromo == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. If FoodItemBinding.bind throws, the later ids
      // here, from match_new onward, are never checked.
      FoodItemBinding binding_itemLocationPromo = FoodItemBinding.bind(itemLocationPromo);

      id = R.id.match_new;
      ArticleView matchNew = (ArticleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.match_new);
      if (matchNew == null) {
        break missingId;
      }

      id = R.id.match_video;
      VideoHomeView matchVideo = (VideoHomeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.match_video);
      if (matchVideo == null) {
        break missingId;
      }

      id = R.id.mcComposeView;
      ComposeView mcComposeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.mcComposeView);
      if (mcComposeView == null) {
        break missingId;
      }

      id = R.id.mcToolbarInclusion;
      // The same applies to the toolbar include: it is bound right after it is found, before
      // overlay and the video views are looked up.
      View mcToolbarInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.mcToolbarInclusion);
      if (mcToolbarInclusion == null) {
        break missingId;
      }
      UpToolbarBinding binding_mcToolbarInclusion = UpToolbarBinding.bind(mcToolbarInclusion);

      id = R.id.overlay;
      View overlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.overlay);
      if (overlay == null) {
        break missingId;
      }

      // The root itself serves as swipeRefresh, so there is no lookup and no null check, and id
      // keeps overlay's value harmlessly. This cast runs before the last two lookups, so a root
      // that is not a SwipeRefreshLayout throws ClassCastException before video_container is
      // tried.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.video_container;
      ConstraintLayout videoContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.video_image);
      if (videoImage == null) {
        break missingId;
      }

      // The cast root goes in twice, as rootView and as swipeRefresh, and the two includes are
      // passed as their bindings.
      return new MatchCentreBinding((SwipeRefreshLayout) rootView, appBar, collapsingLinearLayout,
          collapsingToolbar, divider, infoTabLayout, infoViewPager, binding_itemLocationPromo,
          matchNew, matchVideo, mcComposeView, binding_mcToolbarInclusion, overlay, swipeRefresh,
          videoContainer, videoImage);
    }
    // Reached only through a break. It turns the last id assigned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
