/*
 * Binds a ConstraintLayout-rooted layout that holds a single ComposeView. The binding is built
 * either from a view that is already inflated or by inflating the layout resource first, and both
 * routes finish in bind, which requires the ComposeView to be present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingComposeBinding implements ViewBinding {
    public final ComposeView onboardingComposeView;
    private final ConstraintLayout rootView;

    private OnboardingComposeBinding(ConstraintLayout constraintLayout, ComposeView composeView) {
        this.rootView = constraintLayout;
        this.onboardingComposeView = composeView;
    }

    /**
     * The ComposeView lookup runs before the root cast. A missing child produces a
     * NullPointerException naming its resource, while a root that is not a ConstraintLayout fails
     * with a cast error.
     */
    public static OnboardingComposeBinding bind(View view) {
        ComposeView composeView = ViewBindings.findChildViewById(view, 2131363261);
        if (composeView != null) {
            return new OnboardingComposeBinding((ConstraintLayout) view, composeView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363261)));
        }
    }

    public static OnboardingComposeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static OnboardingComposeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558435, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
