/*
 * Binds six required children of a CardView-rooted layout: a ClapView, an image, three TextViews
 * and a plain View held in the field view. The inflate methods end in bind, which checks each
 * child by ID and constructs the object only when all exist, otherwise throwing a
 * NullPointerException naming the first one missing.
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

public final class SelriTiaPhotoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Card root for getRoot; bind casts the passed view to CardView only after every child lookup
     * succeeds.
     */
    private final CardView rootView;

    @NonNull
    public final ClapView clapView;

    @NonNull
    public final TextView selriTiaPhotoComment;

    @NonNull
    public final ImageView selriTiaPhotoImage;

    @NonNull
    public final TextView selriTiaPhotoTime;

    @NonNull
    public final TextView selriTiaPhotoTitle;

    /**
     * Set from the last lookup in bind, with the same ID value as the field view in
     * SelriTiaGalleryBinding; it is a child, not the root.
     */
    @NonNull
    public final View view;

    @NonNull
    public static SelriTiaPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelriTiaPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the returned view is the card; a true attachToParent
        // then needs a non-null parent for addView.
        View view = inflater.inflate(2131558729, parent, false);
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

    private SelriTiaPhotoBinding(@NonNull CardView rootView, @NonNull ClapView clapView,
            @NonNull TextView selriTiaPhotoComment, @NonNull ImageView selriTiaPhotoImage,
            @NonNull TextView selriTiaPhotoTime, @NonNull TextView selriTiaPhotoTitle, @NonNull View lastView) {
        this.rootView = rootView;
        this.clapView = clapView;
        this.selriTiaPhotoComment = selriTiaPhotoComment;
        this.selriTiaPhotoImage = selriTiaPhotoImage;
        this.selriTiaPhotoTime = selriTiaPhotoTime;
        this.selriTiaPhotoTitle = selriTiaPhotoTitle;
        this.view = lastView;
    }

    @NonNull
    public static SelriTiaPhotoBinding bind(@NonNull View view) {
        // Unlike the quote and gallery bindings, there is no bottomLine lookup; clapView is
        // checked first, so a missing ClapView is reported before anything else.
        int viewId = 2131362208;
        ClapView clapView = (ClapView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (clapView != null) {
            viewId = 2131362919;
            TextView selriTiaPhotoComment = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (selriTiaPhotoComment != null) {
                viewId = 2131362920;
                ImageView selriTiaPhotoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (selriTiaPhotoImage != null) {
                    viewId = 2131362921;
                    TextView selriTiaPhotoTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (selriTiaPhotoTime != null) {
                        viewId = 2131362922;
                        TextView selriTiaPhotoTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (selriTiaPhotoTitle != null) {
                            viewId = 2131364246;
                            // Named lastView because the parameter view already names the root.
                            View lastView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (lastView != null) {
                                return new SelriTiaPhotoBinding((CardView) view, clapView, selriTiaPhotoComment,
                                        selriTiaPhotoImage, selriTiaPhotoTime, selriTiaPhotoTitle, lastView);
                            }
                        }
                    }
                }
            }
        }
        // The name comes from the ID still in viewId, which is the child whose lookup returned
        // null; an unknown ID makes getResourceName throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
