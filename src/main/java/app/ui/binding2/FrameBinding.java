/*
 * Binds the frame layout, whose root must be a FrameLayout, and exposes that root as its only
 * view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pl.barcelona.R;


public final class FrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FrameBinding(@NonNull FrameLayout frameLayout) {
        rootView = frameLayout;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView, and a view that is
        // not a FrameLayout fails the cast with ClassCastException.
        if (view != null) {
            return new FrameBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches the view directly. When z is true, the view is added to
        // viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.frame, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
