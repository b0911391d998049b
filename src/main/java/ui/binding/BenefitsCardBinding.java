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

/**
 * View binding for the ad_free_benefits_card layout, rooted at a CardView; every public field is a
 * required child found by ID, and title must be a GradientTextView.
 */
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
    @NonNull
    private final CardView rootView;
    @NonNull
    public final GradientTextView title;

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BenefitsCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The view is inflated without a parent and is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BenefitsCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false and attached by hand when z is true, so the returned
        // binding wraps the layout root rather than the parent; z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.ad_free_benefits_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BenefitsCardBinding bind(@NonNull View view) {
        String resourceName;
        // i always holds the ID being looked up, so when a lookup fails the message names that
        // view; lookups stop at the first missing one.
        int i = R.id.background;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.background);
        if (appCompatImageView != null) {
            i = R.id.bullet1;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.bullet1);
            if (materialTextView != null) {
                i = R.id.button;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button);
                if (materialButton != null) {
                    i = R.id.header_bg;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.header_bg);
                    if (appCompatImageView2 != null) {
                        i = R.id.logo;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.logo);
                        if (appCompatImageView3 != null) {
                            i = R.id.title;
                            GradientTextView gradientTextView = (GradientTextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (gradientTextView != null) {
                                // The cast requires the layout's top element to be a CardView.
                                return new BenefitsCardBinding((CardView) view, appCompatImageView, materialTextView, materialButton, appCompatImageView2, appCompatImageView3, gradientTextView);
                            }
                        }
                    }
                }
            }
        }
        // Any missing child aborts binding; a partially bound instance is never returned.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private BenefitsCardBinding(@NonNull CardView cardView, @NonNull AppCompatImageView appCompatImageView, @NonNull MaterialTextView materialTextView, @NonNull MaterialButton materialButton, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull GradientTextView gradientTextView) {
        this.rootView = cardView;
        this.background = appCompatImageView;
        this.bullet1 = materialTextView;
        this.button = materialButton;
        this.headerBg = appCompatImageView2;
        this.logo = appCompatImageView3;
        this.title = gradientTextView;
    }
}
