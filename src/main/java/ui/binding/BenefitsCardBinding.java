/*
 * Binds the views of an ad-free benefits card layout so callers reach each child through a typed
 * field. Inflation goes through bind, which looks up six required children in a fixed order and
 * fails on the first missing one; the root view itself must be a CardView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pl.barcelona.core.views.GradientTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalnoren.mcclient.FCBWorld.R;

public final class BenefitsCardBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView background;
    @NonNull
    public final MaterialTextView bullet1;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final AppCompatImageView headerBg;
    @NonNull
    public final AppCompatImageView logo;
    /**
     * The inflated or given view itself, returned by getRoot.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final GradientTextView title;

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the returned root is not attached anywhere.
     */
    @NonNull
    public static BenefitsCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BenefitsCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the view is added by hand only when attachToParent is
        // true, and a null parent then throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.ad_free_benefits_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BenefitsCardBinding bind(@NonNull View view) {
        String resourceName;
        // id always names the view currently being looked up, so when a lookup returns null the
        // nested checks fall through holding the missing view's id; for example, if background and
        // bullet1 are found but button is not, id stays R.id.button and the message names that
        // resource.
        int id = R.id.background;
        AppCompatImageView background = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.background);
        if (background != null) {
            id = R.id.bullet1;
            MaterialTextView bullet1 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.bullet1);
            if (bullet1 != null) {
                id = R.id.button;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button);
                if (button != null) {
                    id = R.id.header_bg;
                    AppCompatImageView headerBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.header_bg);
                    if (headerBg != null) {
                        id = R.id.logo;
                        AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.logo);
                        if (logo != null) {
                            id = R.id.title;
                            GradientTextView title = (GradientTextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                // Casting view to CardView throws ClassCastException if the layout
                                // root is some other type.
                                return new BenefitsCardBinding((CardView) view, background, bullet1, button, headerBg, logo, title);
                            }
                        }
                    }
                }
            }
        }
        resourceName = view.getResources().getResourceName(id);
        // A missing view ends in a NullPointerException carrying its resource name, never in a
        // null return.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private, so instances come only from bind, after every view is known to be non-null.
     */
    private BenefitsCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView background, @NonNull MaterialTextView bullet1, @NonNull MaterialButton button, @NonNull AppCompatImageView headerBg, @NonNull AppCompatImageView logo, @NonNull GradientTextView title) {
        this.rootView = rootView;
        this.background = background;
        this.bullet1 = bullet1;
        this.button = button;
        this.headerBg = headerBg;
        this.logo = logo;
        this.title = title;
    }
}
