/*
 * Binds the membership_view layout, a FrameLayout whose single required child is a ComposeView,
 * and gives callers typed access to that Compose host. Both inflate overloads end in bind, which
 * throws NullPointerException naming the id if the child is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.pl.barcelona.R;

public final class MembershipViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView membershipComposeView;

    @NonNull
    public static MembershipViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembershipViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is this layout's own root; it is added
        // to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.membership_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private MembershipViewBinding(@NonNull FrameLayout rootView, @NonNull ComposeView membershipComposeView) {
        this.rootView = rootView;
        this.membershipComposeView = membershipComposeView;
    }

    @NonNull
    public static MembershipViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.membershipComposeView;
            // The lookup is typed as a plain View and cast to ComposeView only in the constructor
            // call. A view with this id but another class therefore passes the null check and then
            // fails there with ClassCastException.
            android.view.View membershipComposeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (membershipComposeView == null) {
                break missingId;
            }

            return new MembershipViewBinding((FrameLayout) rootView, (ComposeView) membershipComposeView);
        }
        // Only reached with id set to R.id.membershipComposeView, the sole lookup in this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
