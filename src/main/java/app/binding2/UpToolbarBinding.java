/*
 * Binds a layout whose root is a platform Toolbar holding an ImageView and an AppCompatTextView.
 * inflate creates the tree and calls bind, which looks up both children and returns a binding
 * whose rootView and upToolbar are the same Toolbar object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpToolbarBinding implements ViewBinding {
    public final ImageView radioButton;
    private final Toolbar rootView;

    public final Toolbar upToolbar;

    public final AppCompatTextView upToolbarTitle;

    private UpToolbarBinding(Toolbar toolbar, ImageView imageView, Toolbar toolbar2, AppCompatTextView appCompatTextView) {
        this.rootView = toolbar;
        this.radioButton = imageView;
        this.upToolbar = toolbar2;
        this.upToolbarTitle = appCompatTextView;
    }

    /**
     * ci_Club_logo holds the ID of the current lookup, so the exception names the first missing
     * child. If the image is found but the text view is not, it holds 2131364170 at the throw.
     */
    public static UpToolbarBinding bind(View view) {
        int ci_Club_logo = 2131363414;
        ImageView imageView = ViewBindings.findChildViewById(view, 2131363414);
        if (imageView != null) {
            // The cast happens only after the ImageView is found, and the same Toolbar is passed
            // twice to the constructor.
            Toolbar toolbar = (Toolbar) view;
            ci_Club_logo = 2131364170;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131364170);
            if (appCompatTextView != null) {
                return new UpToolbarBinding(toolbar, imageView, toolbar, appCompatTextView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ci_Club_logo)));
    }

    public static UpToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static UpToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558837, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }
}
