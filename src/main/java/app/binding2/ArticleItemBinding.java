/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout with
 * five required children. inflate builds the view tree and hands it to bind. bind looks up each
 * child id in a fixed order, casts it to its declared type, and stops at the first one it cannot
 * find by throwing with that id's resource name. A successful bind yields an instance whose fields
 * never change afterwards.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pl.barcelona.R;

public final class ArticleItemBinding implements androidx.viewbinding.ViewBinding {
  public final ImageView articleImage;

  public final AppCompatTextView articleTag;

  public final View articleTagImage;

  public final AppCompatTextView articleTimeAgo;

  public final AppCompatTextView articleTitle;

  /**
   * Same object as rootView: bind casts the one root view and passes it into both constructor
   * parameters.
   */
  public final ConstraintLayout root;

  private final ConstraintLayout rootView;

  private ArticleItemBinding(ConstraintLayout rootView, ImageView articleImage,
      AppCompatTextView articleTag, View articleTagImage, AppCompatTextView articleTimeAgo,
      AppCompatTextView articleTitle, ConstraintLayout root) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.articleTag = articleTag;
    this.articleTagImage = articleTagImage;
    this.articleTimeAgo = articleTimeAgo;
    this.articleTitle = articleTitle;
    this.root = root;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is left unattached.
   */
  public static ArticleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent's type, while the adding is left to the step below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131559013, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleItemBinding bind(View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each break skips the return and lands on the throw, so only the first missing id in check
    // order is reported. If article_tag and article_title are both absent, the message names
    // article_tag.
    missingId: {
      id = R.id.article_image;
      ImageView articleImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_tag;
      AppCompatTextView articleTag = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (articleTag == null) {
        break missingId;
      }

      id = R.id.article_tag_image;
      View articleTagImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (articleTagImage == null) {
        break missingId;
      }

      id = R.id.article_time_ago;
      AppCompatTextView articleTimeAgo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (articleTimeAgo == null) {
        break missingId;
      }

      id = R.id.article_title;
      AppCompatTextView articleTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root of another type fails
      // here with ClassCastException rather than the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ArticleItemBinding((ConstraintLayout) rootView, articleImage, articleTag,
          articleTagImage, articleTimeAgo, articleTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
