/*
 * Binds a FrameLayout-rooted layout that holds one ComposeView, either by inflating the layout
 * resource or by wrapping a view that is already inflated. Both inflate overloads finish in bind,
 * so the same child lookup and the same missing-view error apply whichever way the binding is
 * made.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountComposeBinding implements ViewBinding {
    public final ComposeView accountComposeView;
    private final FrameLayout rootView;

    private AccountComposeBinding(FrameLayout frameLayout, ComposeView composeView) {
        this.rootView = frameLayout;
        this.accountComposeView = composeView;
    }

    /**
     * Requires view to be a FrameLayout. The child lookup runs before the cast, so a missing
     * ComposeView is reported by its resource name, and a wrong root type fails with a cast error
     * only once the child is found.
     */
    public static AccountComposeBinding bind(View view) {
        ComposeView composeView = ViewBindings.findChildViewById(view, 2131361841);
        if (composeView != null) {
            return new AccountComposeBinding((FrameLayout) view, composeView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361841)));
        }
    }

    public static AccountComposeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AccountComposeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558605, viewGroup, false);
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
