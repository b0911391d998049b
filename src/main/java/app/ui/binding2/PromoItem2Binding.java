/*
 * Binds the views of promo_item_2. bind looks up the icon, title, subtitle and image in that order
 * under the given view. It stops at the first one missing and throws a NullPointerException that
 * names it. When all four are found, the view is cast to ConstraintLayout, the children are kept
 * in public final fields, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;
import androidx.viewbinding.ViewBinding;
import com.pl.barcelona.R;

/**
 * View binding for layout promo_item_2; the badge icon, title, subtitle and image are required.
 */
public final class PromoItem2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView image;

    /**
     * Private, so instances come only from bind, which has already found every view.
     */
    private PromoItem2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView image) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    @NonNull
    public static PromoItem2Binding bind(@NonNull View view) {
        // i holds the id being looked up, so the exception names the first view that is missing.
        int i = R.id.icon;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(view, R.id.icon);
        if (icon != null) {
            i = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
            if (title != null) {
                i = R.id.subtitle;
                TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.subtitle);
                if (subtitle != null) {
                    i = R.id.image;
                    ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                    if (image != null) {
                        // Reached only when all four lookups succeed; a root that is not a
                        // ConstraintLayout fails this cast with ClassCastException.
                        return new PromoItem2Binding((ConstraintLayout) view, icon, title, subtitle, image);
                    }
                }
            }
        }
        // getResourceName turns the id held in i into its full name of package, type and entry, so
        // the message shows which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
