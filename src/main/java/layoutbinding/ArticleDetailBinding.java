/*
 * Declares the abstract data-binding class for the article detail layout. It holds typed, non-null
 * references to the layout's views and supplies static inflate and bind factories. A concrete
 * subclass finds the views and passes them to the constructor in parameter order. Each factory
 * delegates to ViewDataBinding with one fixed layout resource id and casts the result to this
 * type. Overloads without a component use DataBindingUtil's default one, and the overloads that
 * take a component are deprecated.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pl.barcelona.core.views.ClapView;
import com.pl.barcelona.core.views.GradientTextView;
import com.pl.barcelona.core.views.NoInternetStateView;
import com.pl.barcelona.core.views.VideoEnabledWebView;

/**
 * Every view field is final and assigned once in the constructor, so an instance always refers to
 * the views of the layout it was created from.
 */
public abstract class ArticleDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout articleContainer;

  @NonNull
  public final AppCompatTextView articleDetailAuthor;

  @NonNull
  public final ImageView articleDetailAuthorLogo;

  @NonNull
  public final AppCompatTextView articleDetailDate;

  @NonNull
  public final ImageView articleDetailGradient;

  @NonNull
  public final ImageView articleDetailImage;

  @NonNull
  public final ImageView articleDetailSponsorImage;

  @NonNull
  public final LinearLayout articleDetailSponsorLayout;

  @NonNull
  public final AppCompatTextView articleDetailSubtitle;

  @NonNull
  public final AppCompatTextView articleDetailTag;

  /**
   * The tag image is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View articleDetailTagImage;

  @NonNull
  public final AppCompatTextView articleDetailTimeToRead;

  @NonNull
  public final GradientTextView articleDetailTitle;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final VideoEnabledWebView contentWebView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NoInternetStateView noInternetState;

  @NonNull
  public final CoordinatorLayout nonVideoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Parameter order is a contract with the subclass, which passes its mapped views by position.
   * Swapping two parameters of the same type, such as the AppCompatTextView ones, in either place
   * would still compile but bind the wrong views.
   */
  public ArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout articleContainer,
      AppCompatTextView articleDetailAuthor, ImageView articleDetailAuthorLogo,
      AppCompatTextView articleDetailDate, ImageView articleDetailGradient,
      ImageView articleDetailImage, ImageView articleDetailSponsorImage,
      LinearLayout articleDetailSponsorLayout, AppCompatTextView articleDetailSubtitle,
      AppCompatTextView articleDetailTag, View articleDetailTagImage,
      AppCompatTextView articleDetailTimeToRead, GradientTextView articleDetailTitle,
      ClapView clapView, CollapsingToolbarLayout collapsingToolbar,
      VideoEnabledWebView contentWebView, NestedScrollView nestedScrollView,
      NoInternetStateView noInternetState, CoordinatorLayout nonVideoLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar, RelativeLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.articleContainer = articleContainer;
    this.articleDetailAuthor = articleDetailAuthor;
    this.articleDetailAuthorLogo = articleDetailAuthorLogo;
    this.articleDetailDate = articleDetailDate;
    this.articleDetailGradient = articleDetailGradient;
    this.articleDetailImage = articleDetailImage;
    this.articleDetailSponsorImage = articleDetailSponsorImage;
    this.articleDetailSponsorLayout = articleDetailSponsorLayout;
    this.articleDetailSubtitle = articleDetailSubtitle;
    this.articleDetailTag = articleDetailTag;
    this.articleDetailTagImage = articleDetailTagImage;
    this.articleDetailTimeToRead = articleDetailTimeToRead;
    this.articleDetailTitle = articleDetailTitle;
    this.clapView = clapView;
    this.collapsingToolbar = collapsingToolbar;
    this.contentWebView = contentWebView;
    this.nestedScrollView = nestedScrollView;
    this.noInternetState = noInternetState;
    this.nonVideoLayout = nonVideoLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
  }

  /**
   * Uses the default binding component and inflates without a parent, so the caller must attach
   * the returned root itself.
   */
  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This layout id must match the one in the other inflate and bind methods, because every
    // factory here resolves the same layout.
    return (ArticleDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558606, null, false, bindingComponent);
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; either way the returned binding
    // wraps the inflated layout.
    return (ArticleDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558606, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that is already inflated, using the default component, instead of creating a new
   * one.
   */
  @NonNull
  public static ArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ArticleDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Unlike the inflate methods, this overload is marked Nullable, so callers should allow for a
    // null result.
    return (ArticleDetailBinding) bind(bindingComponent, view, 2131558606);
  }
}
