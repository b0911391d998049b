/*
 * Wraps an inflated numbered news row, the article row plus a number view, with its image,
 * subtitle and title under plain ids. bind looks up seven children in a fixed order inside a
 * labeled block. The first null lookup breaks out, and the id left in id becomes the resource name
 * in the thrown NullPointerException. With every view present, the root is cast to
 * ConstraintLayout and everything is kept in final fields that getRoot and callers read.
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
 * View binding for a numbered news row (numbered_article_item). Every child view is required.
 */
public final class NumberedArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleNumber;

  @NonNull
  public final AppCompatTextView articleTag;

  @NonNull
  public final View articleTagImage;

  @NonNull
  public final AppCompatTextView articleTimeAgo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private NumberedArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleNumber, @NonNull AppCompatTextView articleTag,
      @NonNull View articleTagImage, @NonNull AppCompatTextView articleTimeAgo,
      @NonNull ImageView image, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.articleNumber = articleNumber;
    this.articleTag = articleTag;
    this.articleTagImage = articleTagImage;
    this.articleTimeAgo = articleTimeAgo;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberedArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run number, tag, tag image, time, image, subtitle, then title. If both the tag and
    // the title are missing, the message names article_tag, the first of them tried.
    missingId: {
      id = R.id.article_number;
      TextView articleNumber = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (articleNumber == null) break missingId;
      id = R.id.article_tag;
      AppCompatTextView articleTag = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (articleTag == null) break missingId;
      id = R.id.article_tag_image;
      // The tag image is taken as a plain View, so this lookup never casts.
      View articleTagImage = ViewFinder.findChildViewById(rootView, id);
      if (articleTagImage == null) break missingId;
      id = R.id.article_time_ago;
      AppCompatTextView articleTimeAgo = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (articleTimeAgo == null) break missingId;
      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) break missingId;
      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // every child was found.
      return new NumberedArticleItemBinding((ConstraintLayout) rootView, articleNumber, articleTag,
          articleTagImage, articleTimeAgo, image, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
