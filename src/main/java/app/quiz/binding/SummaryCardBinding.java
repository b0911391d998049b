/*
 * Binds a CardView-rooted layout with caption, closedText, score and guessThe text views plus
 * title and footer LinearLayouts. inflate builds the view tree and delegates to bind. bind finds
 * all seven children by id and either returns a fully populated binding or throws with the
 * resource name of the first one missing.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryCardBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView caption;

  public final TextView closedText;

  /**
   * Has the same id and type as the footer in ResultsSummaryBinding and TakePartCardBinding.
   */
  public final LinearLayout footer;

  public final TextView footerText;

  public final TextView guessThe;

  public final TextView score;

  public final LinearLayout title;

  private SummaryCardBinding(CardView rootView, TextView caption,
      TextView closedText, LinearLayout footer, TextView footerText,
      TextView guessThe, TextView score, LinearLayout title) {
    this.rootView = rootView;
    this.caption = caption;
    this.closedText = closedText;
    this.footer = footer;
    this.footerText = footerText;
    this.guessThe = guessThe;
    this.score = score;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static SummaryCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SummaryCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand after inflation, and bind runs after addView. So when a lookup
    // fails, the view has already been added to parent when the exception is thrown.
    View root = inflater.inflate(2131558795, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SummaryCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362117;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131362216;
      TextView closedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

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

      id = 2131362657;
      TextView guessThe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guessThe == null) {
        break missingId;
      }

      id = 2131363497;
      TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // This is the last lookup. If only title is missing, the six earlier views were found and
      // then dropped, and the message names id 2131364119.
      id = 2131364119;
      LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow the constructor order: caption, closedText, footer, footerText,
      // guessThe, score, title. Four of them are TextViews, so a swap among those would compile.
      return new SummaryCardBinding((CardView) rootView, caption, closedText, footer, footerText,
          guessThe, score, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
