/*
 * Binds the stat_header layout, a LinearLayout holding an away badge image, a home badge image and
 * a title text. Inflation follows the same pattern as the sibling bindings: inflate without
 * attaching, add to the parent only on request, then bind. bind checks the away badge, the home
 * badge and the title in that order, and throws NullPointerException naming the first id it cannot
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pl.barcelona.R;

public final class StatHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView statHeaderAwayBadge;

    @NonNull
    public final ImageView statHeaderHomeBadge;

    @NonNull
    public final TextView statHeaderTitle;

    @NonNull
    public static StatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns stat_header's own root, which bind casts
        // to LinearLayout; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.stat_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private StatHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView statHeaderAwayBadge,
                              @NonNull ImageView statHeaderHomeBadge, @NonNull TextView statHeaderTitle) {
        this.rootView = rootView;
        this.statHeaderAwayBadge = statHeaderAwayBadge;
        this.statHeaderHomeBadge = statHeaderHomeBadge;
        this.statHeaderTitle = statHeaderTitle;
    }

    @NonNull
    public static StatHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.stat_header_awayBadge;
            // The away badge is checked first, so its id is the one reported when both badges are
            // absent.
            android.widget.ImageView statHeaderAwayBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statHeaderAwayBadge == null) {
                break missingId;
            }

            id = R.id.stat_header_homeBadge;
            android.widget.ImageView statHeaderHomeBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statHeaderHomeBadge == null) {
                break missingId;
            }

            id = R.id.stat_header_title;
            android.widget.TextView statHeaderTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statHeaderTitle == null) {
                break missingId;
            }

            // All three views were found. The cast still fails with ClassCastException if the
            // layout root is not a LinearLayout.
            return new StatHeaderBinding((LinearLayout) rootView, statHeaderAwayBadge, statHeaderHomeBadge,
                    statHeaderTitle);
        }
        // When a lookup fails, id still holds that view's id, for example R.id.stat_header_title
        // when only the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
