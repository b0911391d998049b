/*
 * Binds a ConstraintLayout-rooted layout holding a bottom navigation view and a FrameLayout, and
 * gives callers typed, final references to both. inflate creates the view tree from the layout
 * resource and passes it to bind, which checks that both children exist before it builds the
 * binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavFragmentBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;

    public final FrameLayout fragmentContainer;
    private final ConstraintLayout rootView;

    private BottomNavFragmentBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigationView, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigationView;
        this.fragmentContainer = frameLayout;
    }

    /**
     * The local fragmentContainer records the ID being looked up at each step, so the exception
     * names the first one not found. For example, if the navigation view is found but the frame is
     * not, it holds 2131362608 when the throw is reached.
     */
    public static BottomNavFragmentBinding bind(View view) {
        int fragmentContainer = 2131362023;
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(view, 2131362023);
        if (bottomNavigationView != null) {
            fragmentContainer = 2131362608;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, 2131362608);
            if (frameLayout != null) {
                return new BottomNavFragmentBinding((ConstraintLayout) view, bottomNavigationView, frameLayout);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(fragmentContainer)));
    }

    public static BottomNavFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, so viewGroup only supplies layout parameters.
     * When z is true the view is added to viewGroup afterwards, which then requires viewGroup to
     * be non-null.
     */
    public static BottomNavFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558433, viewGroup, false);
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
