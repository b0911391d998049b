/*
 * Binds a layout whose root is a NestedScrollView and which exposes no child views, so the binding
 * only gives typed access to that root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NestedScrollBinding implements ViewBinding {
    private final NestedScrollView rootView;

    private NestedScrollBinding(NestedScrollView nestedScrollView) {
        this.rootView = nestedScrollView;
    }

    /**
     * Only a null view is rejected, with a NullPointerException naming rootView. A non-null view
     * of another type fails the cast instead.
     */
    public static NestedScrollBinding bind(View view) {
        if (view != null) {
            return new NestedScrollBinding((NestedScrollView) view);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static NestedScrollBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated detached and added to viewGroup only when z is true.
     */
    public static NestedScrollBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558838, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
