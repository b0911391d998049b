/*
 * Wraps an inflated news row, and bind is the only way to build one because the constructor is
 * private. bind looks up six child views by id inside a labeled block. The first null lookup
 * breaks out with id still holding that view's id, which becomes the resource name in the thrown
 * exception. When all six are found, the root is cast to ConstraintLayout and stored with them,
 * and getRoot hands that root back.
 */
package layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pl.barcelona.R;

import views.ViewFinder;

/**
 * View binding for a news row (article_item): cover, title, subtitle, tag and time. Every child
 * view is required.
 */
public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final TextView articleSubtitle;

  @NonNull
  public final AppCompatTextView articleTag;

  @NonNull
  public final View articleTagImage;

  @NonNull
  public final AppCompatTextView articleTimeAgo;

  @NonNull
  public final AppCompatTextView articleTitle;

  private ArticleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView articleCover,
      @NonNull TextView articleSubtitle, @NonNull AppCompatTextView articleTag,
      @NonNull View articleTagImage, @NonNull AppCompatTextView articleTimeAgo,
      @NonNull AppCompatTextView articleTitle) {
    this.rootView = rootView;
    this.articleCover = articleCover;
    this.articleSubtitle = articleSubtitle;
    this.articleTag = articleTag;
    this.articleTagImage = articleTagImage;
    this.articleTimeAgo = articleTimeAgo;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break always leaves id naming the view that was
    // not found; with the cover missing, id stays R.id.article_cover.
    missingId: {
      id = R.id.article_cover;
      ImageView articleCover = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (articleCover == null) break missingId;
      id = R.id.article_subtitle;
      TextView articleSubtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (articleSubtitle == null) break missingId;
      id = R.id.article_tag;
      AppCompatTextView articleTag = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (articleTag == null) break missingId;
      id = R.id.article_tag_image;
      // The tag image is kept as a plain View, so its lookup needs no cast and accepts any view
      // type.
      View articleTagImage = ViewFinder.findChildViewById(rootView, id);
      if (articleTagImage == null) break missingId;
      id = R.id.article_time_ago;
      AppCompatTextView articleTimeAgo = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (articleTimeAgo == null) break missingId;
      id = R.id.article_title;
      AppCompatTextView articleTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (articleTitle == null) break missingId;
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even with every child found.
      return new ArticleItemBinding((ConstraintLayout) rootView, articleCover, articleSubtitle,
          articleTag, articleTagImage, articleTimeAgo, articleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
