/*
 * Binds a FrameLayout-rooted layout that pairs a loading state (a LinearLayout and a ProgressBar)
 * with an error state (a LinearLayout, its TextView and a retry MaterialButton). bind looks up
 * each child in turn and fails with the first missing ID; inflate creates the tree and delegates
 * to bind. Showing or hiding either state is left to callers through the public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class LoadingErrorBinding implements ViewBinding {
    public final MaterialButton btnTryAgain;

    public final LinearLayout layoutError;

    public final TextView layoutErrorText;

    public final LinearLayout layoutLoading;

    public final ProgressBar matchCentreLineupsLoadingView;

    private final FrameLayout rootView;

    /**
     * Holds the same FrameLayout object as rootView, so changes made through it affect the root
     * returned by getRoot.
     */
    public final FrameLayout loadingInclusion;

    private LoadingErrorBinding(FrameLayout frameLayout, MaterialButton materialButton, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, FrameLayout frameLayout2, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.btnTryAgain = materialButton;
        this.layoutError = linearLayout;
        this.layoutErrorText = textView;
        this.layoutLoading = linearLayout2;
        this.loadingInclusion = frameLayout2;
        this.matchCentreLineupsLoadingView = progressBar;
    }

    /**
     * btnTryAgain holds the ID of the lookup in progress, so the exception names the first missing
     * child. For example, with the button and error layout found but the error text absent, it is
     * 2131362870 at the throw.
     */
    public static LoadingErrorBinding bind(View view) {
        int btnTryAgain = 2131362049;
        MaterialButton materialButton = ViewBindings.findChildViewById(view, 2131362049);
        if (materialButton != null) {
            btnTryAgain = 2131362869;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131362869);
            if (linearLayout != null) {
                btnTryAgain = 2131362870;
                TextView textView = ViewBindings.findChildViewById(view, 2131362870);
                if (textView != null) {
                    btnTryAgain = 2131362871;
                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, 2131362871);
                    if (linearLayout2 != null) {
                        // The root is cast here, after four children are found and before the
                        // ProgressBar lookup. It is later passed twice to the constructor, once as
                        // rootView and once as loadingInclusion.
                        FrameLayout frameLayout = (FrameLayout) view;
                        btnTryAgain = 2131362992;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, 2131362992);
                        if (progressBar != null) {
                            return new LoadingErrorBinding(frameLayout, materialButton, linearLayout, textView, linearLayout2, frameLayout, progressBar);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(btnTryAgain)));
    }

    public static LoadingErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LoadingErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558834, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
