/*
 * Wraps an inflated card layout and keeps direct, non-null references to six of its child views,
 * so callers skip repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id and throws at the first one missing; otherwise it
 * returns a binding whose fields stay fixed for its lifetime.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;
import com.pl.barcelona.core.views.ClapView;

public final class SelriTiaDefaultBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot; it is typed as CardView because bind casts the root
   * to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final TextView selriTiaDefaultComment;

  @NonNull
  public final TextView selriTiaDefaultTime;

  @NonNull
  public final TextView selriTiaDefaultTitle;

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind after all six children have been found non-null.
   */
  private SelriTiaDefaultBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull ClapView clapView, @NonNull TextView selriTiaDefaultComment,
      @NonNull TextView selriTiaDefaultTime, @NonNull TextView selriTiaDefaultTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clapView = clapView;
    this.selriTiaDefaultComment = selriTiaDefaultComment;
    this.selriTiaDefaultTime = selriTiaDefaultTime;
    this.selriTiaDefaultTitle = selriTiaDefaultTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelriTiaDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelriTiaDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the inflated root rather than the parent, while a
    // given parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558724, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelriTiaDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first child not
    // found. For example, if bottom_line is found but clapView is not, the message names clapView.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clapView;
      ClapView clapView = ViewBindings.findChildViewById(rootView, id);
      if (clapView == null) {
        break missingId;
      }

      id = R.id.live_blog_default_comment;
      TextView selriTiaDefaultComment = ViewBindings.findChildViewById(rootView, id);
      if (selriTiaDefaultComment == null) {
        break missingId;
      }

      id = R.id.live_blog_default_time;
      TextView selriTiaDefaultTime = ViewBindings.findChildViewById(rootView, id);
      if (selriTiaDefaultTime == null) {
        break missingId;
      }

      id = R.id.live_blog_default_title;
      TextView selriTiaDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (selriTiaDefaultTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new SelriTiaDefaultBinding((CardView) rootView, bottomLine, clapView,
          selriTiaDefaultComment, selriTiaDefaultTime, selriTiaDefaultTitle, view);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
