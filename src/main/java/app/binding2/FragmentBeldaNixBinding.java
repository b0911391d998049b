/*
 * Binds the videos page's view tree once. bind looks up each required child by id, wraps the two
 * includes in their own bindings and keeps the views in final fields, and inflate builds the tree
 * and hands it to bind. A missing child stops the lookup with an exception that names that id, so
 * a binding is never built with null views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pl.barcelona.R;
import com.pl.barcelona.core.view.EndlessRecyclerView;

/**
 * Binding for R.layout.fragment_belda_nix, the player's videos page: a loading include, the
 * endless list of videos, and a no-content include.
 */
public final class FragmentBeldaNixBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LoadingErrorBinding loadingInclusion;

    @NonNull
    public final EndlessRecyclerView videosRecyclerview;

    @NonNull
    public final NestedScrollBinding noContentAvailableMessage;

    private FragmentBeldaNixBinding(@NonNull NestedScrollView rootView,
                                    @NonNull LoadingErrorBinding loadingInclusion,
                                    @NonNull EndlessRecyclerView videosRecyclerview,
                                    @NonNull NestedScrollBinding noContentAvailableMessage) {
        this.rootView = rootView;
        this.loadingInclusion = loadingInclusion;
        this.videosRecyclerview = videosRecyclerview;
        this.noContentAvailableMessage = noContentAvailableMessage;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeldaNixBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout's own root and not the parent;
        // attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_belda_nix, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBeldaNixBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the code after the block knows which lookup failed.
        int id;
        missingId: {
            id = R.id.loadingInclusion;
            View loadingInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingInclusion == null) {
                // Leaving the labeled block skips the constructor and falls through to the error.
                break missingId;
            }
            id = R.id.videosRecyclerview;
            EndlessRecyclerView videosRecyclerview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videosRecyclerview == null) {
                break missingId;
            }
            id = R.id.noContentAvailableMessage;
            View noContentAvailableMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noContentAvailableMessage == null) {
                break missingId;
            }
            // The root is cast to NestedScrollView, so the layout's root must be one; each include
            // is bound on its own root view.
            return new FragmentBeldaNixBinding((NestedScrollView) rootView, LoadingErrorBinding.bind(loadingInclusion),
                    videosRecyclerview, NestedScrollBinding.bind(noContentAvailableMessage));
        }
        // Turns the numeric id into its resource name, in the form package:id/name, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
