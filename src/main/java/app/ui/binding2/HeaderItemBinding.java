/*
 * Binds the views of header_item. bind looks up the subtitle and then the title under the given
 * view, and throws if either is missing. Otherwise it casts the view to LinearLayout and keeps all
 * three for getRoot and for callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pl.barcelona.R;

import views.ViewFinder;

/**
 * View binding for layout header_item: a title above a subtitle.
 */
public final class HeaderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static HeaderItemBinding bind(@NonNull View view) {
        // i holds the id being looked up, so the exception names the first view missing: the
        // subtitle if absent, otherwise the title.
        int i = R.id.subtitle;
        TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.subtitle);
        if (subtitle != null) {
            i = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
            if (title != null) {
                // The cast needs the root to be a LinearLayout; any other root throws
                // ClassCastException here.
                return new HeaderItemBinding((LinearLayout) view, subtitle, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
