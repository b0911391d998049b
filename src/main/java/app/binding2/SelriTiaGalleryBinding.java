/*
 * Binds ten required children of a CardView-rooted layout, among them an image, a title, a
 * ClapView and an image container, following the same inflate-then-bind path as the other bindings
 * here. bind looks up each child by ID and builds the object only when all are present, otherwise
 * throwing a NullPointerException that names the first missing child.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pl.barcelona.core.views.ClapView;

/**
 * Binding for a live-blog gallery card. All ten children are required. The child field view uses
 * the same ID value as the one in SelriTiaPhotoBinding.
 */
public final class SelriTiaGalleryBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Card root returned by getRoot; bind casts the passed view to CardView only after every child
     * was found.
     */
    private final CardView rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ClapView clapView;

    /**
     * foregroundView is bound as a plain View, so any view type under this ID is accepted.
     */
    @NonNull
    public final View foregroundView;

    @NonNull
    public final ImageView galleryImage;

    @NonNull
    public final TextView galleryTitle;

    /**
     * galleryView is cast to TextView in bind, so the layout must give a TextView this ID.
     */
    @NonNull
    public final TextView galleryView;

    /**
     * imageLayout is cast to ConstraintLayout; another ViewGroup type under its ID throws
     * ClassCastException in bind.
     */
    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final TextView selriTiaDefaultTime;

    @NonNull
    public final TextView selriTiaDefaultTitle;

    /**
     * Filled from the child looked up last in bind; despite the name it is a child, and the root
     * is reached only through getRoot.
     */
    @NonNull
    public final View view;

    @NonNull
    public static SelriTiaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelriTiaGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the card; attaching, if requested, is done
        // by addView and needs a non-null parent.
        View view = inflater.inflate(2131558730, parent, false);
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
     * The last parameter is named lastView and assigned to the field view; only bind calls this
     * constructor, after null-checking each argument.
     */
    private SelriTiaGalleryBinding(@NonNull CardView rootView, @NonNull View bottomLine, @NonNull ClapView clapView,
            @NonNull View foregroundView, @NonNull ImageView galleryImage, @NonNull TextView galleryTitle,
            @NonNull TextView galleryView, @NonNull ConstraintLayout imageLayout,
            @NonNull TextView selriTiaDefaultTime, @NonNull TextView selriTiaDefaultTitle,
            @NonNull View lastView) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.clapView = clapView;
        this.foregroundView = foregroundView;
        this.galleryImage = galleryImage;
        this.galleryTitle = galleryTitle;
        this.galleryView = galleryView;
        this.imageLayout = imageLayout;
        this.selriTiaDefaultTime = selriTiaDefaultTime;
        this.selriTiaDefaultTitle = selriTiaDefaultTitle;
        this.view = lastView;
    }

    @NonNull
    public static SelriTiaGalleryBinding bind(@NonNull View view) {
        // viewId tracks the ID being looked up, and a null result leaves it set, so the thrown
        // message names that child. Example: if galleryTitle is missing, viewId holds
        // galleryTitle's ID when the nest is left.
        int viewId = 2131362022;
        View bottomLine = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (bottomLine != null) {
            viewId = 2131362208;
            ClapView clapView = (ClapView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (clapView != null) {
                viewId = 2131362605;
                View foregroundView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (foregroundView != null) {
                    viewId = 2131362630;
                    ImageView galleryImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (galleryImage != null) {
                        viewId = 2131362637;
                        TextView galleryTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (galleryTitle != null) {
                            viewId = 2131362638;
                            TextView galleryView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (galleryView != null) {
                                viewId = 2131362737;
                                ConstraintLayout imageLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        viewId);
                                if (imageLayout != null) {
                                    viewId = 2131362912;
                                    TextView selriTiaDefaultTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            viewId);
                                    if (selriTiaDefaultTime != null) {
                                        viewId = 2131362914;
                                        TextView selriTiaDefaultTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                viewId);
                                        if (selriTiaDefaultTitle != null) {
                                            viewId = 2131364246;
                                            // The local is called lastView because the parameter
                                            // view is already in scope and refers to the root.
                                            View lastView = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                            if (lastView != null) {
                                                return new SelriTiaGalleryBinding((CardView) view, bottomLine,
                                                        clapView, foregroundView, galleryImage, galleryTitle,
                                                        galleryView, imageLayout, selriTiaDefaultTime,
                                                        selriTiaDefaultTitle, lastView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing ID; it throws
        // Resources.NotFoundException for an unknown ID.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
