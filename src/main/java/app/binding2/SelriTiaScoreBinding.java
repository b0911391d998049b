/*
 * Binds a card layout with twenty-five required children: scores and images for two teams, player
 * and assist details, guidelines, a barrier, a group and separator views. Both inflate overloads
 * inflate the layout and hand the root to bind. bind runs one lookup per child in a fixed order,
 * casts each to its declared class and stops at the first one missing. Only a fully resolved set
 * of views reaches the private constructor, so every public field is non-null once a binding
 * exists.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pl.barcelona.R;
import com.pl.barcelona.core.views.ClapView;

public final class SelriTiaScoreBinding implements ViewBinding {
  /**
   * The root CardView, kept private and returned by getRoot; it is a different object from
   * circularCardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A Group, which the layout uses to control the visibility of several views together; it is
   * bound like any other child.
   */
  @NonNull
  public final Group assistGroup;

  @NonNull
  public final ImageView assistImage;

  @NonNull
  public final TextView assistPlayerName;

  @NonNull
  public final TextView assistText;

  /**
   * Typed as Barrier here, so the view at bottom_line must be a Barrier or bind throws
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final Barrier bottomLine;

  /**
   * A CardView found among the root's children, separate from the root card that getRoot returns.
   */
  @NonNull
  public final CardView circularCardView;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final View contentSeparator;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View selriTiaBackground;

  @NonNull
  public final TextView selriTiaQuoteTime;

  @NonNull
  public final TextView selriTiaQuoteTitle;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  /**
   * Declared as AppCompatTextView, so callers get that type directly, and the layout must provide
   * that class at player_number.
   */
  @NonNull
  public final AppCompatTextView playerNumber;

  @NonNull
  public final View scoreBackground;

  @NonNull
  public final TextView scoreSeparator;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView team1Image;

  @NonNull
  public final TextView team1Score;

  @NonNull
  public final ImageView team2Image;

  @NonNull
  public final TextView team2Score;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final View topLine;

  /**
   * Private; the only caller is bind, after all twenty-five lookups have returned non-null views.
   */
  private SelriTiaScoreBinding(@NonNull CardView rootView, @NonNull Group assistGroup,
      @NonNull ImageView assistImage, @NonNull TextView assistPlayerName,
      @NonNull TextView assistText, @NonNull Barrier bottomLine,
      @NonNull CardView circularCardView, @NonNull ClapView clapView,
      @NonNull View contentSeparator, @NonNull TextView description,
      @NonNull Guideline endGuideline, @NonNull View selriTiaBackground,
      @NonNull TextView selriTiaQuoteTime, @NonNull TextView selriTiaQuoteTitle,
      @NonNull ImageView playerImage, @NonNull TextView playerName,
      @NonNull AppCompatTextView playerNumber, @NonNull View scoreBackground,
      @NonNull TextView scoreSeparator, @NonNull Guideline startGuideline,
      @NonNull ImageView team1Image, @NonNull TextView team1Score, @NonNull ImageView team2Image,
      @NonNull TextView team2Score, @NonNull ImageView teamImage, @NonNull View topLine) {
    this.rootView = rootView;
    this.assistGroup = assistGroup;
    this.assistImage = assistImage;
    this.assistPlayerName = assistPlayerName;
    this.assistText = assistText;
    this.bottomLine = bottomLine;
    this.circularCardView = circularCardView;
    this.clapView = clapView;
    this.contentSeparator = contentSeparator;
    this.description = description;
    this.endGuideline = endGuideline;
    this.selriTiaBackground = selriTiaBackground;
    this.selriTiaQuoteTime = selriTiaQuoteTime;
    this.selriTiaQuoteTitle = selriTiaQuoteTitle;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerNumber = playerNumber;
    this.scoreBackground = scoreBackground;
    this.scoreSeparator = scoreSeparator;
    this.startGuideline = startGuideline;
    this.team1Image = team1Image;
    this.team1Score = team1Score;
    this.team2Image = team2Image;
    this.team2Score = team2Score;
    this.teamImage = teamImage;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelriTiaScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelriTiaScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the inflated root itself; a given parent still
    // shapes the layout params. The manual addView that follows requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(2131558727, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelriTiaScoreBinding bind(@NonNull View rootView) {
    int id;
    // All twenty-five lookups share this labelled block. id is set before each search, so after
    // any break it names the first missing child in this order. For example, if assistGroup is
    // found but assistImage is not, the message names assistImage, and no later children are
    // searched.
    missingId: {
      id = R.id.assistGroup;
      Group assistGroup = ViewBindings.findChildViewById(rootView, id);
      if (assistGroup == null) {
        break missingId;
      }

      id = R.id.assistImage;
      ImageView assistImage = ViewBindings.findChildViewById(rootView, id);
      if (assistImage == null) {
        break missingId;
      }

      id = R.id.assistPlayerName;
      TextView assistPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (assistPlayerName == null) {
        break missingId;
      }

      id = R.id.assistText;
      TextView assistText = ViewBindings.findChildViewById(rootView, id);
      if (assistText == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // The cast to Barrier comes from this variable's type through the generic lookup; a view of
      // another class here throws ClassCastException before the null check.
      Barrier bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circularCardView;
      CardView circularCardView = ViewBindings.findChildViewById(rootView, id);
      if (circularCardView == null) {
        break missingId;
      }

      id = R.id.clapView;
      ClapView clapView = ViewBindings.findChildViewById(rootView, id);
      if (clapView == null) {
        break missingId;
      }

      id = R.id.content_separator;
      View contentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contentSeparator == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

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

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_number;
      // The same inference applies here: the view at player_number is cast to AppCompatTextView.
      AppCompatTextView playerNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerNumber == null) {
        break missingId;
      }

      id = R.id.score_background;
      View scoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (scoreBackground == null) {
        break missingId;
      }

      id = R.id.scoreSeparator;
      TextView scoreSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scoreSeparator == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.team1Image;
      ImageView team1Image = ViewBindings.findChildViewById(rootView, id);
      if (team1Image == null) {
        break missingId;
      }

      id = R.id.team1Score;
      TextView team1Score = ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team2Image;
      ImageView team2Image = ViewBindings.findChildViewById(rootView, id);
      if (team2Image == null) {
        break missingId;
      }

      id = R.id.team2Score;
      TextView team2Score = ViewBindings.findChildViewById(rootView, id);
      if (team2Score == null) {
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

      // Argument order must match the constructor exactly. Many neighbouring parameters share a
      // type, such as team1Score and team2Score or team1Image and team2Image, so a swap compiles
      // but swaps the bound views.
      return new SelriTiaScoreBinding((CardView) rootView, assistGroup, assistImage,
          assistPlayerName, assistText, bottomLine, circularCardView, clapView, contentSeparator,
          description, endGuideline, selriTiaBackground, selriTiaQuoteTime, selriTiaQuoteTitle,
          playerImage, playerName, playerNumber, scoreBackground, scoreSeparator, startGuideline,
          team1Image, team1Score, team2Image, team2Score, teamImage, topLine);
    }
    // Converts the stored id to its resource name so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
