/*
 * Binds the views of a login prompt card to typed fields. bind looks up four required children in
 * a fixed order through ViewFinder and stops at the first null, and the root view must be a
 * MaterialCardView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import binding.RootBinding;

import app.view.ViewFinder;

public final class LoginPromptBinding implements RootBinding {
    @NonNull
    public final ImageView barcaFansLogo;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final AppCompatTextView title;

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginPromptBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root comes back unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginPromptBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated unattached; viewGroup receives the view only when z is true, and must
        // then be non-null or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.login_prompt, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LoginPromptBinding bind(@NonNull View view) {
        String resourceName;
        // i is updated before each lookup, so after the first null result it holds that view's id;
        // if loginButton is missing, i is R.id.loginButton and the thrown message names its
        // resource.
        int i = R.id.barca_fans_logo;
        ImageView imageView = (ImageView) ViewFinder.findView(view, (int) R.id.barca_fans_logo);
        if (imageView != null) {
            i = R.id.close_button;
            ImageView imageView2 = (ImageView) ViewFinder.findView(view, (int) R.id.close_button);
            if (imageView2 != null) {
                i = R.id.loginButton;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findView(view, (int) R.id.loginButton);
                if (materialButton != null) {
                    i = R.id.title;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findView(view, (int) R.id.title);
                    if (appCompatTextView != null) {
                        // view becomes the root and must be a MaterialCardView, or this cast
                        // throws ClassCastException.
                        return new LoginPromptBinding((MaterialCardView) view, imageView, imageView2, materialButton, appCompatTextView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only bind calls this, once all four children have been found.
     */
    private LoginPromptBinding(@NonNull MaterialCardView materialCardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull MaterialButton materialButton, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = materialCardView;
        this.barcaFansLogo = imageView;
        this.closeButton = imageView2;
        this.loginButton = materialButton;
        this.title = appCompatTextView;
    }
}
