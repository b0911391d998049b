/*
 * Binds a CardView-rooted layout with title and footer LinearLayouts and the text views
 * footerText, guessThe, score and takePart. inflate builds the tree and hands it to bind. bind
 * finds the six children by id in a fixed order and either returns the binding or throws with the
 * name of the first missing view.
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

public final class TakePartCardBinding implements ViewBinding {
  private final CardView rootView;

  public final LinearLayout footer;

  public final TextView footerText;

  public final TextView guessThe;

  public final TextView score;

  /**
   * takePart's id appears only in this binding. The other five ids, with the same types, match
   * fields of SummaryCardBinding, which has caption and closedText instead of this one.
   */
  public final TextView takePart;

  public final LinearLayout title;

  private TakePartCardBinding(CardView rootView, LinearLayout footer,
      TextView footerText, TextView guessThe, TextView score,
      TextView takePart, LinearLayout title) {
    this.rootView = rootView;
    this.footer = footer;
    this.footerText = footerText;
    this.guessThe = guessThe;
    this.score = score;
    this.takePart = takePart;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, the only combination of the three-argument
   * form that needs no parent.
   */
  public static TakePartCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TakePartCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558811, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TakePartCardBinding bind(View rootView) {
    int id;
    // On a break, id holds the value set just before the failed lookup, and getResourceName below
    // turns it into a readable name for the exception.
    missingId: {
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

      id = 2131363953;
      TextView takePart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (takePart == null) {
        break missingId;
      }

      id = 2131364119;
      LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TakePartCardBinding((CardView) rootView, footer, footerText, guessThe, score,
          takePart, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
