/*
 * Binds the stat_row layout, a LinearLayout holding three text views: an away value, a home value
 * and a stat title. bind checks them in that order, away before home, and throws
 * NullPointerException naming the first id not found under the root. Otherwise it returns a
 * binding whose fields point at those views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pl.barcelona.R;

public final class StatRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView awayStatValue;

    @NonNull
    public final TextView homeStatValue;

    @NonNull
    public final TextView statTitle;

    @NonNull
    public static StatRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is left unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatRowBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as stat_row's root rather than the parent. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.stat_row, parent, false);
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

    private StatRowBinding(@NonNull LinearLayout rootView, @NonNull TextView awayStatValue,
                           @NonNull TextView homeStatValue, @NonNull TextView statTitle) {
        this.rootView = rootView;
        this.awayStatValue = awayStatValue;
        this.homeStatValue = homeStatValue;
        this.statTitle = statTitle;
    }

    @NonNull
    public static StatRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.away_stat_value;
            // The away value is looked up before the home value, so a row missing both reports
            // R.id.away_stat_value.
            android.widget.TextView awayStatValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (awayStatValue == null) {
                break missingId;
            }

            id = R.id.home_stat_value;
            android.widget.TextView homeStatValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (homeStatValue == null) {
                break missingId;
            }

            id = R.id.stat_title;
            android.widget.TextView statTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statTitle == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root class throws
            // ClassCastException here even if all three texts were found.
            return new StatRowBinding((LinearLayout) rootView, awayStatValue, homeStatValue, statTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
