/*
 * Binds a CardView-rooted layout holding title and footer LinearLayouts, several text views, and a
 * view-results label with a chevron image. inflate creates the tree and calls bind. bind resolves
 * eleven children by id and casts each to its declared type. It then either constructs the binding
 * or throws with the name of the first absent child.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResultsSummaryBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * footer and footerText use the same ids, 2131362603 and 2131362604, and the same LinearLayout
   * and TextView types as in SummaryCardBinding and TakePartCardBinding.
   */
  public final LinearLayout footer;

  public final TextView footerText;

  public final TextView quiz;

  public final TextView score;

  public final TextView scoreText;

  public final TextView summaryText;

  public final TextView theGame;

  /**
   * A LinearLayout, so it has no text of its own. The same id is a TextView in ResultViewBinding.
   */
  public final LinearLayout title;

  public final TextView viewResults;

  public final ImageView viewResultsChevron;

  public final TextView your;

  private ResultsSummaryBinding(CardView rootView, LinearLayout footer,
      TextView footerText, TextView quiz, TextView score,
      TextView scoreText, TextView summaryText, TextView theGame,
      LinearLayout title, TextView viewResults,
      ImageView viewResultsChevron, TextView your) {
    this.rootView = rootView;
    this.footer = footer;
    this.footerText = footerText;
    this.quiz = quiz;
    this.score = score;
    this.scoreText = scoreText;
    this.summaryText = summaryText;
    this.theGame = theGame;
    this.title = title;
    this.viewResults = viewResults;
    this.viewResultsChevron = viewResultsChevron;
    this.your = your;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ResultsSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent throws from addView. The one-argument overload avoids this
   * by passing false.
   */
  public static ResultsSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558812, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultsSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      // The labeled block stops at the first null, so views after it are never looked up. For
      // example, if footerText is missing, quiz through your are skipped and the message names
      // footerText's id.
      id = 2131362603;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362604;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363408;
      TextView quiz = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quiz == null) {
        break missingId;
      }

      id = 2131363497;
      TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = 2131363500;
      TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131363924;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131364104;
      TextView theGame = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (theGame == null) {
        break missingId;
      }

      id = 2131364119;
      LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131364249;
      TextView viewResults = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewResults == null) {
        break missingId;
      }

      id = 2131364250;
      ImageView viewResultsChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewResultsChevron == null) {
        break missingId;
      }

      id = 2131364316;
      TextView your = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (your == null) {
        break missingId;
      }

      // Because of the unchecked CardView cast, a layout whose root has another type fails here
      // with ClassCastException, after all children were found.
      return new ResultsSummaryBinding((CardView) rootView, footer, footerText, quiz, score,
          scoreText, summaryText, theGame, title, viewResults, viewResultsChevron, your);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
