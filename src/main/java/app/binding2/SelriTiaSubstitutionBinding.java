/*
 * Binds a card layout with sixteen required children, including player image, name and number
 * text, substitution icon, left and right bars, guidelines and background and line views. Either
 * inflate overload inflates the layout and then calls bind, which can also bind a root that was
 * already inflated. bind searches for each child in a fixed order, throws naming the first one
 * missing, and only otherwise constructs the binding, so no field is ever null.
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

public final class SelriTiaSubstitutionBinding implements ViewBinding {
  /**
   * The private root, cast to CardView in bind and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ClapView clapView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView icSubstitution;

  /**
   * leftBar and rightBar are plain Views, so any view class at left_bar and right_bar satisfies
   * bind.
   */
  @NonNull
  public final View leftBar;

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
   * Typed as TextView, so any TextView subclass at player_number passes the cast.
   */
  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final View rightBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final View topLine;

  /**
   * Private; instances are created only by bind, once all sixteen lookups have found their views.
   */
  private SelriTiaSubstitutionBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull ClapView clapView, @NonNull TextView description, @NonNull Guideline endGuideline,
      @NonNull ImageView icSubstitution, @NonNull View leftBar, @NonNull View selriTiaBackground,
      @NonNull TextView selriTiaQuoteTime, @NonNull TextView selriTiaQuoteTitle,
      @NonNull ImageView playerImage, @NonNull TextView playerName, @NonNull TextView playerNumber,
      @NonNull View rightBar, @NonNull Guideline startGuideline, @NonNull ImageView teamImage,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clapView = clapView;
    this.description = description;
    this.endGuideline = endGuideline;
    this.icSubstitution = icSubstitution;
    this.leftBar = leftBar;
    this.selriTiaBackground = selriTiaBackground;
    this.selriTiaQuoteTime = selriTiaQuoteTime;
    this.selriTiaQuoteTitle = selriTiaQuoteTitle;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerNumber = playerNumber;
    this.rightBar = rightBar;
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
  public static SelriTiaSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelriTiaSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always receives false so its result is the new root, not the parent; a non-null
    // parent only supplies layout params. attachToParent true leads to parent.addView, so parent
    // must be non-null then.
    View root = inflater.inflate(2131558723, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelriTiaSubstitutionBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in this fixed order. Each sets id before searching, so a break leaves id
    // holding the first missing child. For example, if left_bar and right_bar are both absent,
    // only left_bar is reported because it is checked earlier.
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
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The view at ic_substitution is cast to ImageView through the variable type; another class
      // throws ClassCastException rather than the missing-view error.
      id = R.id.ic_substitution;
      ImageView icSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (icSubstitution == null) {
        break missingId;
      }

      id = R.id.left_bar;
      View leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      // Bound from R.id.live_blog_background; the field name and the layout id are set
      // independently here, so changing either needs this line kept in step.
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
      TextView playerNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerNumber == null) {
        break missingId;
      }

      id = R.id.right_bar;
      View rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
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

      // Arguments follow the constructor's parameter order. Runs of the same type, such as
      // playerName and playerNumber or leftBar and the background view, would still compile if
      // swapped but bind the wrong views.
      return new SelriTiaSubstitutionBinding((CardView) rootView, bottomLine, clapView, description,
          endGuideline, icSubstitution, leftBar, selriTiaBackground, selriTiaQuoteTime,
          selriTiaQuoteTitle, playerImage, playerName, playerNumber, rightBar, startGuideline,
          teamImage, topLine);
    }
    // Reached only after a break; the resource name of id makes the exception message name the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
