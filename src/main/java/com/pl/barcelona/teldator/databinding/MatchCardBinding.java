/*
 * Binds a CardView-rooted view to seven required child views and keeps them in public final
 * fields. inflate creates the view from a fixed layout id, adds it to parent if asked, and hands
 * it to bind. bind looks up each child by id in turn. It builds the binding only when every child
 * is found; otherwise it throws and names the first missing id. The fields are assigned once, so a
 * binding stays tied to the view it was made from.
 */
package com.pl.barcelona.teldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pl.barcelona.teldator.R;

public final class MatchCardBinding implements androidx.viewbinding.ViewBinding {
  private final CardView rootView;

  public final TextView closedText;

  public final LinearLayout footer;

  public final TextView footerText;

  public final TextView guessThe;

  public final TextView score;

  public final LinearLayout title;

  public final TextView youDidNotParticipateText;

  private MatchCardBinding(CardView rootView, TextView closedText,
      LinearLayout footer, TextView footerText, TextView guessThe,
      TextView score, LinearLayout title,
      TextView youDidNotParticipateText) {
    this.rootView = rootView;
    this.closedText = closedText;
    this.footer = footer;
    this.footerText = footerText;
    this.guessThe = guessThe;
    this.score = score;
    this.title = title;
    this.youDidNotParticipateText = youDidNotParticipateText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static MatchCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MatchCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(2131558700, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchCardBinding bind(View rootView) {
    // On the first missing child view, id names it in the exception below
    int id;
    // Each step sets id before it searches, so a break leaves id on the view that failed; e.g. if
    // closed_text is found but footer is not, the message names footer.
    missingId: {
      id = R.id.closed_text;
      TextView closedText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.guess_the;
      TextView guessThe = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guessThe == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.you_did_not_participate_text;
      TextView youDidNotParticipateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (youDidNotParticipateText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a CardView or this cast
      // throws ClassCastException.
      return new MatchCardBinding((CardView) rootView, closedText, footer, footerText, guessThe,
          score, title, youDidNotParticipateText);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
