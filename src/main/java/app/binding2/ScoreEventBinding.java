/*
 * Gives typed, non-null references to twenty named children of a CardView-rooted layout that
 * carries two team image and score pairs, a player name, a description, a ClapView and three
 * assist children. The inflate methods inflate the layout and pass it to bind, and bind may also
 * be given an already inflated view. bind fetches every child by ID and builds the object only
 * once all are found, otherwise throwing a NullPointerException naming the first missing child.
 * Most child IDs equal those in GoalEventBinding; this class has the assist children in place of
 * leftBar, rightBar and textOwnGoal.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.pl.barcelona.core.views.ClapView;

public final class ScoreEventBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The card root returned by getRoot; it is the view given to bind, cast to CardView only after
     * all children are found.
     */
    private final CardView rootView;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views
     * it references, so one call here can show or hide several children at once. bind still
     * requires it to exist.
     */
    @NonNull
    public final Group assistGroup;

    /**
     * assistPlayerName and assistText are separate required TextViews with their own IDs, checked
     * right after assistGroup.
     */
    @NonNull
    public final TextView assistPlayerName;

    @NonNull
    public final TextView assistText;

    /**
     * bottomLine, clapView, description and endGuideline are looked up with the same ID values as
     * in GoalEventBinding.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final ClapView clapView;

    @NonNull
    public final TextView description;

    /**
     * Guidelines only position other children and draw nothing, but both endGuideline and
     * startGuideline are required here.
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * The three selriTia children share their ID values with GoalEventBinding, and the time and
     * title IDs also with SelriTiaQuoteBinding.
     */
    @NonNull
    public final View selriTiaBackground;

    @NonNull
    public final TextView selriTiaQuoteTime;

    @NonNull
    public final TextView selriTiaQuoteTitle;

    @NonNull
    public final TextView playerName;

    /**
     * scoreBackground and scoreSeparator sit with the team image and score pairs; GoalEventBinding
     * uses the same IDs for them.
     */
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

    /**
     * teamImage is separate from team1Image and team2Image and has its own ID.
     */
    @NonNull
    public final ImageView teamImage;

    @NonNull
    public final View topLine;

    /**
     * Inflates with a null parent and no attachment, so no parent-derived layout params are set on
     * the root; whoever later adds getRoot to a container provides them.
     */
    @NonNull
    public static ScoreEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used for layout params during inflation whether or not
     * attachToParent is set.
     */
    @NonNull
    public static ScoreEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the card root, which bind expects; attaching, when
        // asked for, is done separately below.
        View view = inflater.inflate(2131558726, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView, before
        // bind runs.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Returns the same root held since construction, narrowed to CardView for callers.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Private so instances come only from bind, after every argument has passed its null check; it
     * just stores the references.
     */
    private ScoreEventBinding(@NonNull CardView rootView, @NonNull Group assistGroup,
            @NonNull TextView assistPlayerName, @NonNull TextView assistText, @NonNull View bottomLine,
            @NonNull ClapView clapView, @NonNull TextView description, @NonNull Guideline endGuideline,
            @NonNull View selriTiaBackground, @NonNull TextView selriTiaQuoteTime,
            @NonNull TextView selriTiaQuoteTitle, @NonNull TextView playerName, @NonNull View scoreBackground,
            @NonNull TextView scoreSeparator, @NonNull Guideline startGuideline, @NonNull ImageView team1Image,
            @NonNull TextView team1Score, @NonNull ImageView team2Image, @NonNull TextView team2Score,
            @NonNull ImageView teamImage, @NonNull View topLine) {
        this.rootView = rootView;
        this.assistGroup = assistGroup;
        this.assistPlayerName = assistPlayerName;
        this.assistText = assistText;
        this.bottomLine = bottomLine;
        this.clapView = clapView;
        this.description = description;
        this.endGuideline = endGuideline;
        this.selriTiaBackground = selriTiaBackground;
        this.selriTiaQuoteTime = selriTiaQuoteTime;
        this.selriTiaQuoteTitle = selriTiaQuoteTitle;
        this.playerName = playerName;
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

    /**
     * Each lookup sits inside the success branch of the one before, so the constructor call in the
     * innermost block runs only when all twenty children were found. Casts to Group, TextView,
     * Guideline, ClapView and ImageView rely on the layout declaring those types; a different type
     * throws ClassCastException at the cast.
     */
    @NonNull
    public static ScoreEventBinding bind(@NonNull View view) {
        // viewId is set just before each lookup and not after a success, so a failure leaves it at
        // the ID that was not found. Example: assistGroup and assistPlayerName are found but
        // assistText is not; the code falls out of the nest with viewId equal to assistText's ID,
        // and the message names that resource.
        int viewId = 2131361958;
        Group assistGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (assistGroup != null) {
            viewId = 2131361960;
            TextView assistPlayerName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (assistPlayerName != null) {
                viewId = 2131361961;
                TextView assistText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (assistText != null) {
                    // bottomLine is checked only after the three assist children, so a layout
                    // missing both assistText and bottomLine reports assistText.
                    viewId = 2131362022;
                    View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (bottomLine != null) {
                        viewId = 2131362208;
                        ClapView clapView = (ClapView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (clapView != null) {
                            viewId = 2131362291;
                            TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (description != null) {
                                viewId = 2131362372;
                                Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (endGuideline != null) {
                                    viewId = 2131362909;
                                    View selriTiaBackground = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (selriTiaBackground != null) {
                                        viewId = 2131362924;
                                        TextView selriTiaQuoteTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                viewId);
                                        if (selriTiaQuoteTime != null) {
                                            viewId = 2131362925;
                                            TextView selriTiaQuoteTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    viewId);
                                            if (selriTiaQuoteTitle != null) {
                                                viewId = 2131363332;
                                                TextView playerName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        viewId);
                                                if (playerName != null) {
                                                    // Unlike GoalEventBinding, no rightBar lookup falls
                                                    // between playerName and scoreBackground.
                                                    viewId = 2131363498;
                                                    View scoreBackground = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                    if (scoreBackground != null) {
                                                        viewId = 2131363499;
                                                        TextView scoreSeparator = (TextView) androidx.viewbinding.ViewBindings
                                                                .findChildViewById(view, viewId);
                                                        if (scoreSeparator != null) {
                                                            viewId = 2131363663;
                                                            Guideline startGuideline = (Guideline) androidx.viewbinding.ViewBindings
                                                                    .findChildViewById(view, viewId);
                                                            if (startGuideline != null) {
                                                                viewId = 2131363956;
                                                                ImageView team1Image = (ImageView) androidx.viewbinding.ViewBindings
                                                                        .findChildViewById(view, viewId);
                                                                if (team1Image != null) {
                                                                    viewId = 2131363957;
                                                                    TextView team1Score = (TextView) androidx.viewbinding.ViewBindings
                                                                            .findChildViewById(view, viewId);
                                                                    if (team1Score != null) {
                                                                        viewId = 2131363959;
                                                                        ImageView team2Image = (ImageView) androidx.viewbinding.ViewBindings
                                                                                .findChildViewById(view, viewId);
                                                                        if (team2Image != null) {
                                                                            viewId = 2131363960;
                                                                            TextView team2Score = (TextView) androidx.viewbinding.ViewBindings
                                                                                    .findChildViewById(view, viewId);
                                                                            if (team2Score != null) {
                                                                                viewId = 2131363962;
                                                                                ImageView teamImage = (ImageView) androidx.viewbinding.ViewBindings
                                                                                        .findChildViewById(view, viewId);
                                                                                if (teamImage != null) {
                                                                                    // topLine is the final check; reaching its success
                                                                                    // branch means every field is non-null.
                                                                                    viewId = 2131364139;
                                                                                    View topLine = androidx.viewbinding.ViewBindings
                                                                                            .findChildViewById(view,
                                                                                                    viewId);
                                                                                    if (topLine != null) {
                                                                                        // The root cast to CardView happens only here, so a
                                                                                        // root of another type is detected after all
                                                                                        // children were confirmed, and then as
                                                                                        // ClassCastException.
                                                                                        return new ScoreEventBinding(
                                                                                                (CardView) view,
                                                                                                assistGroup,
                                                                                                assistPlayerName,
                                                                                                assistText, bottomLine,
                                                                                                clapView, description,
                                                                                                endGuideline,
                                                                                                selriTiaBackground,
                                                                                                selriTiaQuoteTime,
                                                                                                selriTiaQuoteTitle,
                                                                                                playerName,
                                                                                                scoreBackground,
                                                                                                scoreSeparator,
                                                                                                startGuideline,
                                                                                                team1Image, team1Score,
                                                                                                team2Image, team2Score,
                                                                                                teamImage, topLine);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Maps the remembered ID to its full resource name for the message; getResourceName throws
        // Resources.NotFoundException instead when the ID is not a known resource.
        String resourceName = view.getResources().getResourceName(viewId);
        // Reached only when a lookup returned null; the message is the fixed prefix plus that
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
