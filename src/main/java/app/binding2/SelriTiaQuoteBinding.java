/*
 * Binds six required children of a CardView-rooted layout: bottomLine, a ClapView, an ImageView
 * and three TextViews, whose time and title IDs match those in GoalEventBinding and
 * ScoreEventBinding. Both inflate methods pass the inflated card to bind, which constructs the
 * binding only when every child is found and otherwise throws a NullPointerException naming the
 * missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.pl.barcelona.core.views.ClapView;

public final class SelriTiaQuoteBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Card root for getRoot; it is the view given to bind, cast to CardView after all children
     * were found.
     */
    private final CardView rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ClapView clapView;

    /**
     * Cast to ImageView in bind; a different type under this ID throws ClassCastException there
     * rather than the missing-view error.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView selriTiaQuoteComment;

    @NonNull
    public final TextView selriTiaQuoteTime;

    @NonNull
    public final TextView selriTiaQuoteTitle;

    @NonNull
    public static SelriTiaQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelriTiaQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the returned view is the card that bind needs; with
        // attachToParent true, parent must not be null or addView throws.
        View view = inflater.inflate(2131558731, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Private; the only caller is bind, which passes references already checked for null.
     */
    private SelriTiaQuoteBinding(@NonNull CardView rootView, @NonNull View bottomLine, @NonNull ClapView clapView,
            @NonNull ImageView imageView, @NonNull TextView selriTiaQuoteComment,
            @NonNull TextView selriTiaQuoteTime, @NonNull TextView selriTiaQuoteTitle) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.clapView = clapView;
        this.imageView = imageView;
        this.selriTiaQuoteComment = selriTiaQuoteComment;
        this.selriTiaQuoteTime = selriTiaQuoteTime;
        this.selriTiaQuoteTitle = selriTiaQuoteTitle;
    }

    /**
     * Each lookup is nested in the previous one's success branch, so the constructor runs only
     * when all six children exist.
     */
    @NonNull
    public static SelriTiaQuoteBinding bind(@NonNull View view) {
        // viewId is set before each lookup, so the exception names the first missing child in
        // field-name order, bottomLine to selriTiaQuoteTitle.
        int viewId = 2131362022;
        View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (bottomLine != null) {
            viewId = 2131362208;
            ClapView clapView = (ClapView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (clapView != null) {
                viewId = 2131362738;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (imageView != null) {
                    viewId = 2131362923;
                    TextView selriTiaQuoteComment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (selriTiaQuoteComment != null) {
                        viewId = 2131362924;
                        TextView selriTiaQuoteTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (selriTiaQuoteTime != null) {
                            viewId = 2131362925;
                            TextView selriTiaQuoteTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (selriTiaQuoteTitle != null) {
                                // The root is cast to CardView only here, so a root of another
                                // type fails with ClassCastException after the children are
                                // confirmed.
                                return new SelriTiaQuoteBinding((CardView) view, bottomLine, clapView, imageView,
                                        selriTiaQuoteComment, selriTiaQuoteTime, selriTiaQuoteTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException instead of returning when the
        // remembered ID is not a known resource.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
