/*
 * Binds a ConstraintLayout-rooted screen with a TextView, a WebView and a platform Toolbar. Either
 * inflate overload produces the view tree and passes it to bind, which requires all three children
 * before it returns a binding. The WebView is only referenced here, with no content or settings
 * applied.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpCentreBinding implements ViewBinding {
    public final TextView helpCentreMessage;
    private final ConstraintLayout rootView;

    public final WebView temporalHtml;

    public final Toolbar toolbar;

    private HelpCentreBinding(ConstraintLayout constraintLayout, TextView textView, WebView webView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.helpCentreMessage = textView;
        this.temporalHtml = webView;
        this.toolbar = toolbar;
    }

    /**
     * missingId holds the ID currently being looked up, in the order text, web view, toolbar. If
     * the TextView and WebView are found but the Toolbar is not, it holds 2131364130 when the
     * exception is built.
     */
    public static HelpCentreBinding bind(View view) {
        int missingId = 2131362682;
        TextView textView = ViewBindings.findChildViewById(view, 2131362682);
        if (textView != null) {
            missingId = 2131363972;
            WebView webView = ViewBindings.findChildViewById(view, 2131363972);
            if (webView != null) {
                missingId = 2131364130;
                Toolbar toolbar = ViewBindings.findChildViewById(view, 2131364130);
                if (toolbar != null) {
                    return new HelpCentreBinding((ConstraintLayout) view, textView, webView, toolbar);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static HelpCentreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the inflated view is attached to viewGroup before bind runs its checks.
     */
    public static HelpCentreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558442, viewGroup, false);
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
