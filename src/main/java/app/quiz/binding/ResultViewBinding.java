/*
 * Binds a layout rooted at a ConstraintLayout with several text views, a ProgressBar with a plain
 * background View, and the root itself exposed again as resultContainer. inflate creates the tree
 * and calls bind. bind looks up eight children by id and throws with the name of the first missing
 * one. resultContainer needs no lookup.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResultViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView endResult;

  public final TextView endResultSub;

  public final View progressBackground;

  public final ProgressBar progressBar;

  public final TextView result;

  /**
   * Same object as rootView, so getRoot and this field return one instance, and changes made
   * through either affect both.
   */
  public final ConstraintLayout resultContainer;

  public final TextView subtitle;

  public final TextView title;

  public final TextView yourResults;

  /**
   * Private, so the only way to get an instance is through bind, which ensures that no field is
   * null.
   */
  private ResultViewBinding(ConstraintLayout rootView, TextView endResult,
      TextView endResultSub, View progressBackground,
      ProgressBar progressBar, TextView result,
      ConstraintLayout resultContainer, TextView subtitle,
      TextView title, TextView yourResults) {
    this.rootView = rootView;
    this.endResult = endResult;
    this.endResultSub = endResultSub;
    this.progressBackground = progressBackground;
    this.progressBar = progressBar;
    this.result = result;
    this.resultContainer = resultContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.yourResults = yourResults;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ResultViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResultViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558792, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultViewBinding bind(View rootView) {
    int id;
    // A break from any check below jumps past the return to the throw, with id still holding the
    // value assigned just before the failed lookup.
    missingId: {
      id = 2131362374;
      TextView endResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endResult == null) {
        break missingId;
      }

      id = 2131362375;
      TextView endResultSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endResultSub == null) {
        break missingId;
      }

      id = 2131363386;
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = 2131363387;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363444;
      TextView result = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // The root layout also serves as the result container.
      ConstraintLayout resultContainer = (ConstraintLayout) rootView;

      // No id is assigned for resultContainer, so id must be reassigned here before the subtitle
      // lookup. Otherwise a missing subtitle would be reported under result's id.
      id = 2131363919;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The same id number is bound as a LinearLayout named title in other bindings of this
      // package. The TextView cast holds only because this layout puts a TextView under it.
      id = 2131364119;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131364324;
      TextView yourResults = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yourResults == null) {
        break missingId;
      }

      return new ResultViewBinding((ConstraintLayout) rootView, endResult, endResultSub,
          progressBackground, progressBar, result, resultContainer, subtitle, title, yourResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
