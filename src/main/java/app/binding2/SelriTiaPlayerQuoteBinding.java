/*
 * Binds a card layout and holds non-null references to its twelve required children: text views,
 * two images, two guidelines, and background and line views. Either inflate overload inflates the
 * layout and delegates to bind, which is also the entry point for a view that is already inflated.
 * bind checks the children in a fixed order and throws at the first one absent, so a returned
 * binding always has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;
import com.pl.barcelona.core.views.ClapView;

public final class SelriTiaPlayerQuoteBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as the CardView that bind cast it to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final TextView description;

  /**
   * endGuideline and startGuideline are typed as Guideline, so the layout must use that class at
   * end_guideline and start_guideline or bind fails on its cast.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView icSubstitution;

  @NonNull
  public final View selriTiaBackground;

  @NonNull
  public final TextView selriTiaQuoteTime;

  @NonNull
  public final TextView selriTiaQuoteTitle;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final View topLine;

  /**
   * Private, so bind is the only path that creates an instance, and it reaches this constructor
   * only after every lookup has succeeded.
   */
  private SelriTiaPlayerQuoteBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull ClapView clapView, @NonNull TextView description, @NonNull Guideline endGuideline,
      @NonNull ImageView icSubstitution, @NonNull View selriTiaBackground,
      @NonNull TextView selriTiaQuoteTime, @NonNull TextView selriTiaQuoteTitle,
      @NonNull TextView playerName, @NonNull Guideline startGuideline,
      @NonNull ImageView teamImage, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clapView = clapView;
    this.description = description;
    this.endGuideline = endGuideline;
    this.icSubstitution = icSubstitution;
    this.selriTiaBackground = selriTiaBackground;
    this.selriTiaQuoteTime = selriTiaQuoteTime;
    this.selriTiaQuoteTitle = selriTiaQuoteTitle;
    this.playerName = playerName;
    this.startGuideline = startGuideline;
    this.teamImage = teamImage;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelriTiaPlayerQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller adds it to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelriTiaPlayerQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets false, so it returns the new root rather than the parent. Attaching
    // happens in the next step, which calls addView on parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131558722, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelriTiaPlayerQuoteBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in this order, and the first null decides which id is reported. For
    // example, if description and team_image are both missing, the message names only description
    // because it is checked first.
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // findChildViewById infers Guideline from this variable, so another view class at
      // end_guideline throws ClassCastException on this line, not a missing-view error.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ic_substitution;
      ImageView icSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (icSubstitution == null) {
        break missingId;
      }

      // The field is bound from R.id.live_blog_background, so renaming that layout id means
      // changing this line, not the field name.
      id = R.id.live_blog_background;
      View selriTiaBackground = ViewBindings.findChildViewById(rootView, id);
      if (selriTiaBackground == null) {
        break missingId;
      }

      id = R.id.live_blog_quote_time;
      TextView selriTiaQuoteTime = ViewBindings.findChildViewById(rootView, id);
      if (selriTiaQuoteTime == null) {
        break missingId;
      }

      id = R.id.live_blog_quote_title;
      TextView selriTiaQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (selriTiaQuoteTitle == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.team_image;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several adjacent ones share a
      // type, such as the TextViews for time, title and player name, so a swap would still compile
      // but bind the wrong view.
      return new SelriTiaPlayerQuoteBinding((CardView) rootView, bottomLine, clapView, description,
          endGuideline, icSubstitution, selriTiaBackground, selriTiaQuoteTime, selriTiaQuoteTitle,
          playerName, startGuideline, teamImage, topLine);
    }
    // Reached only through a break, with id still set to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
