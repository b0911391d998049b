/*
 * Wraps the inflated match_results layout and exposes its views as final fields: a RelativeLayout
 * root, two match rows that each have a home badge, an away badge, a result text and a win/lose
 * text, and a LinearLayout. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind, and both paths end in bind. bind looks up every view
 * by id and builds the object only when all nine are present. Once built, the fields never change.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pl.barcelona.R;

public final class MatchResultsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView match1AwayBadge;

    @NonNull
    public final ImageView match1HomeBadge;

    @NonNull
    public final TextView match1Result;

    @NonNull
    public final TextView match1WinLose;

    @NonNull
    public final ImageView match2AwayBadge;

    @NonNull
    public final ImageView match2HomeBadge;

    @NonNull
    public final TextView match2Result;

    @NonNull
    public final TextView match2WinLose;

    @NonNull
    public final LinearLayout winLoseLayout;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    @NonNull
    public static MatchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchResultsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // adding the view, and makes the call return the layout's own root rather than the parent.
        // The add, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.match_results, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private MatchResultsBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageView match1AwayBadge, @NonNull ImageView match1HomeBadge,
                                @NonNull TextView match1Result, @NonNull TextView match1WinLose,
                                @NonNull ImageView match2AwayBadge, @NonNull ImageView match2HomeBadge,
                                @NonNull TextView match2Result, @NonNull TextView match2WinLose,
                                @NonNull LinearLayout winLoseLayout) {
        this.rootView = rootView;
        this.match1AwayBadge = match1AwayBadge;
        this.match1HomeBadge = match1HomeBadge;
        this.match1Result = match1Result;
        this.match1WinLose = match1WinLose;
        this.match2AwayBadge = match2AwayBadge;
        this.match2HomeBadge = match2HomeBadge;
        this.match2Result = match2Result;
        this.match2WinLose = match2WinLose;
        this.winLoseLayout = winLoseLayout;
    }

    /**
     * Looks up each required view under rootView by id, in a fixed order, and throws
     * NullPointerException naming the first one that is not found. Each result is assigned to a
     * typed local, so a view that has the right id but the wrong class fails with
     * ClassCastException instead.
     */
    @NonNull
    public static MatchResultsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores its id in id before the lookup, so breaking out of this block leaves id
        // holding the missing view's id. For example, if match_1_result is absent, both badges
        // pass, id becomes R.id.match_1_result, the lookup returns null and the code below reports
        // that name.
        missingId: {
            id = R.id.match_1_awayBadge;
            android.widget.ImageView match1AwayBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (match1AwayBadge == null) {
                break missingId;
            }

            id = R.id.match_1_homeBadge;
            android.widget.ImageView match1HomeBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (match1HomeBadge == null) {
                break missingId;
            }

            id = R.id.match_1_result;
            android.widget.TextView match1Result = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (match1Result == null) {
                break missingId;
            }

            id = R.id.match_1_win_lose;
            android.widget.TextView match1WinLose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (match1WinLose == null) {
                break missingId;
            }

            id = R.id.match_2_awayBadge;
            android.widget.ImageView match2AwayBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (match2AwayBadge == null) {
                break missingId;
            }

            id = R.id.match_2_homeBadge;
            android.widget.ImageView match2HomeBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (match2HomeBadge == null) {
                break missingId;
            }

            id = R.id.match_2_result;
            android.widget.TextView match2Result = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (match2Result == null) {
                break missingId;
            }

            id = R.id.match_2_win_lose;
            android.widget.TextView match2WinLose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (match2WinLose == null) {
                break missingId;
            }

            id = R.id.winLoseLayout;
            android.widget.LinearLayout winLoseLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (winLoseLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. rootView must itself be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new MatchResultsBinding((RelativeLayout) rootView, match1AwayBadge, match1HomeBadge,
                    match1Result, match1WinLose, match2AwayBadge, match2HomeBadge, match2Result,
                    match2WinLose, winLoseLayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
