/*
 * Binds a ConstraintLayout-rooted score view that holds a title, two team images, two score text
 * views, a separator and a background view. inflate builds the tree from the layout and hands it
 * to bind. bind looks up all seven views by ID in declaration order and builds the binding only
 * when every one is present, so every public field is non-null. Callers set texts and images
 * through the fields; nothing here fills them.
 */
package app.binding2;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MatchScoreBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View scoreBackground;

  @NonNull
  public final TextView scoreSeparator;

  @NonNull
  public final ImageView team1Image;

  @NonNull
  public final TextView team1Score;

  @NonNull
  public final ImageView team2Image;

  @NonNull
  public final TextView team2Score;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MatchScoreBinding(@NonNull ConstraintLayout rootView, @NonNull View scoreBackground,
      @NonNull TextView scoreSeparator, @NonNull ImageView team1Image, @NonNull TextView team1Score,
      @NonNull ImageView team2Image, @NonNull TextView team2Score, @NonNull TextView title) {
    this.rootView = rootView;
    this.scoreBackground = scoreBackground;
    this.scoreSeparator = scoreSeparator;
    this.team1Image = team1Image;
    this.team1Score = team1Score;
    this.team2Image = team2Image;
    this.team2Score = team2Score;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets layout params from the
    // parent; the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(2131558735, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchScoreBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps to the error path below, with id still naming the missing view.
    // Lookups stop at the first absent view, so a layout missing both team1Score and title reports
    // only team1Score.
    missingId: {
      id = R.id.scoreBackground;
      View scoreBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scoreBackground == null) {
        break missingId;
      }

      id = R.id.scoreSeparator;
      TextView scoreSeparator = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scoreSeparator == null) {
        break missingId;
      }

      id = R.id.team1Image;
      ImageView team1Image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (team1Image == null) {
        break missingId;
      }

      id = R.id.team1Score;
      TextView team1Score = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (team1Score == null) {
        break missingId;
      }

      id = R.id.team2Image;
      ImageView team2Image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (team2Image == null) {
        break missingId;
      }

      id = R.id.team2Score;
      TextView team2Score = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (team2Score == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MatchScoreBinding((ConstraintLayout) rootView, scoreBackground, scoreSeparator,
          team1Image, team1Score, team2Image, team2Score, title);
    }
    // Builds the message from the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
