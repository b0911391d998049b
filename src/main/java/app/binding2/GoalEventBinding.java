/*
 * Gives typed, non-null references to twenty named children of a CardView-rooted layout, including
 * two team image and score pairs, a player name, a description and a ClapView. Both inflate
 * methods inflate the layout and hand the result to bind, and bind can also be called alone on a
 * view inflated elsewhere. bind looks up every child by ID and calls the private constructor only
 * after all of them are found, so a constructed instance never holds a null field. If any child is
 * absent, construction stops and a NullPointerException names the first one missing in check
 * order.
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

import com.pl.barcelona.core.views.ClapView;

public final class GoalEventBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the same object passed to bind, cast to CardView
     * there.
     */
    private final CardView rootView;

    @NonNull
    public final View bottomLine;

    /**
     * Uses the same ID value as clapView in the other four bindings shown, and bind casts it to
     * ClapView, so the layout must declare that class under this ID.
     */
    @NonNull
    public final ClapView clapView;

    @NonNull
    public final TextView description;

    /**
     * A ConstraintLayout Guideline only positions other children and draws nothing, yet bind still
     * requires it, so removing it from the layout breaks binding.
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * leftBar and rightBar exist in this binding but not in ScoreEventBinding, whose other child
     * IDs largely match these.
     */
    @NonNull
    public final View leftBar;

    @NonNull
    public final View selriTiaBackground;

    /**
     * selriTiaQuoteTime and selriTiaQuoteTitle are looked up with the same ID values as the
     * same-named fields of ScoreEventBinding and SelriTiaQuoteBinding.
     */
    @NonNull
    public final TextView selriTiaQuoteTime;

    @NonNull
    public final TextView selriTiaQuoteTitle;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final View rightBar;

    /**
     * scoreBackground and scoreSeparator use the same ID values as the same-named fields in
     * ScoreEventBinding.
     */
    @NonNull
    public final View scoreBackground;

    @NonNull
    public final TextView scoreSeparator;

    @NonNull
    public final Guideline startGuideline;

    /**
     * team1Image with team1Score and team2Image with team2Score each use their own IDs; teamImage
     * below is a separate ImageView with another ID.
     */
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

    /**
     * Required like the rest, so a layout variant without this TextView cannot be bound by this
     * class.
     */
    @NonNull
    public final TextView textOwnGoal;

    @NonNull
    public final View topLine;

    /**
     * Passes a null parent, so LayoutInflater creates no layout params for the root from a parent;
     * the caller adds getRoot to a container later and that container supplies them.
     */
    @NonNull
    public static GoalEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplying parent lets the inflater derive the root's layout params from it even when
     * attachToParent is false.
     */
    @NonNull
    public static GoalEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never delegated to the inflater: with attachToRoot set to true, inflate
        // returns the parent rather than the card, and bind would then search the wrong view.
        // Adding the view by hand keeps the value passed to bind the card root.
        View view = inflater.inflate(2131558728, parent, false);
        // When attachToParent is true, parent must not be null, or parent.addView throws
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Satisfies ViewBinding by returning the card root, already narrowed to CardView.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Private so every instance comes from bind, which has already null-checked each argument; the
     * body only stores references in the final fields.
     */
    private GoalEventBinding(@NonNull CardView rootView, @NonNull View bottomLine, @NonNull ClapView clapView,
            @NonNull TextView description, @NonNull Guideline endGuideline, @NonNull View leftBar,
            @NonNull View selriTiaBackground, @NonNull TextView selriTiaQuoteTime,
            @NonNull TextView selriTiaQuoteTitle, @NonNull TextView playerName, @NonNull View rightBar,
            @NonNull View scoreBackground, @NonNull TextView scoreSeparator, @NonNull Guideline startGuideline,
            @NonNull ImageView team1Image, @NonNull TextView team1Score, @NonNull ImageView team2Image,
            @NonNull TextView team2Score, @NonNull ImageView teamImage, @NonNull TextView textOwnGoal,
            @NonNull View topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.clapView = clapView;
        this.description = description;
        this.endGuideline = endGuideline;
        this.leftBar = leftBar;
        this.selriTiaBackground = selriTiaBackground;
        this.selriTiaQuoteTime = selriTiaQuoteTime;
        this.selriTiaQuoteTitle = selriTiaQuoteTitle;
        this.playerName = playerName;
        this.rightBar = rightBar;
        this.scoreBackground = scoreBackground;
        this.scoreSeparator = scoreSeparator;
        this.startGuideline = startGuideline;
        this.team1Image = team1Image;
        this.team1Score = team1Score;
        this.team2Image = team2Image;
        this.team2Score = team2Score;
        this.teamImage = teamImage;
        this.textOwnGoal = textOwnGoal;
        this.topLine = topLine;
    }

    /**
     * Looks up children one at a time in nested if blocks, each entered only when the previous
     * lookup returned non-null, so the innermost branch, the only place an instance is created, is
     * reached just when all twenty are present. Child casts assume the layout declares matching
     * types; a mismatched type raises ClassCastException at the cast instead of the error below.
     */
    @NonNull
    public static GoalEventBinding bind(@NonNull View view) {
        // viewId is updated right before each lookup and left alone after a success, so any failed
        // check falls through with viewId still holding the missing child's ID. Example:
        // bottomLine and clapView are found, description is not; viewId then equals description's
        // ID and the message names that resource.
        int viewId = 2131362022;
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
                        viewId = 2131362881;
                        View leftBar = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (leftBar != null) {
                            viewId = 2131362909;
                            View selriTiaBackground = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (selriTiaBackground != null) {
                                viewId = 2131362924;
                                TextView selriTiaQuoteTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (selriTiaQuoteTime != null) {
                                    viewId = 2131362925;
                                    TextView selriTiaQuoteTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (selriTiaQuoteTitle != null) {
                                        viewId = 2131363332;
                                        // playerName is checked after the selriTia children and
                                        // before rightBar, so a layout lacking both playerName and
                                        // rightBar is reported as missing playerName only.
                                        TextView playerName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                        if (playerName != null) {
                                            viewId = 2131363455;
                                            View rightBar = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                            if (rightBar != null) {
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
                                                                                // textOwnGoal is the next-to-last check; only
                                                                                // topLine follows it.
                                                                                viewId = 2131363979;
                                                                                TextView textOwnGoal = (TextView) androidx.viewbinding.ViewBindings
                                                                                        .findChildViewById(view,
                                                                                                viewId);
                                                                                if (textOwnGoal != null) {
                                                                                    viewId = 2131364139;
                                                                                    View topLine = androidx.viewbinding.ViewBindings
                                                                                            .findChildViewById(view,
                                                                                                    viewId);
                                                                                    if (topLine != null) {
                                                                                        // The root is cast to CardView only here, after
                                                                                        // every child lookup succeeded, so a missing child
                                                                                        // is reported first even when the root has another
                                                                                        // type; a non-CardView root then fails with
                                                                                        // ClassCastException.
                                                                                        return new GoalEventBinding(
                                                                                                (CardView) view,
                                                                                                bottomLine, clapView,
                                                                                                description,
                                                                                                endGuideline, leftBar,
                                                                                                selriTiaBackground,
                                                                                                selriTiaQuoteTime,
                                                                                                selriTiaQuoteTitle,
                                                                                                playerName, rightBar,
                                                                                                scoreBackground,
                                                                                                scoreSeparator,
                                                                                                startGuideline,
                                                                                                team1Image, team1Score,
                                                                                                team2Image, team2Score,
                                                                                                teamImage, textOwnGoal,
                                                                                                topLine);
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
        // Converts the failed ID into its full resource name for a readable message;
        // Resources.getResourceName throws Resources.NotFoundException instead if the ID is not in
        // the app's resources.
        String resourceName = view.getResources().getResourceName(viewId);
        // The message is the fixed prefix followed by that resource name, and callers see
        // NullPointerException as the type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
