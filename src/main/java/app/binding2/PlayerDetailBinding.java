/*
 * Binds the player_detail layout: a NestedScrollView root holding a LinearLayout and four included
 * sub-layouts for info, loading/error, bio and honours. bind finds each include by id, wraps it in
 * its matching binding class, and checks the ids in field order. It throws NullPointerException
 * naming the first id that is missing. The scrollView field is never looked up; it is the root
 * itself, so rootView and scrollView point to the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pl.barcelona.R;

public final class PlayerDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final PlayerInfoBinding additionalContentLayout;

    @NonNull
    public final LinearLayout bioContentLayout;

    @NonNull
    public final LoadingErrorBinding2 loadingInclusion;

    @NonNull
    public final PlayerBioBinding playerContentInclusion;

    @NonNull
    public final PlayerHonoursBinding playerHonoursInclusion;

    /**
     * Holds the same object as rootView, because bind assigns both from the single root view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public static PlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.player_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    private PlayerDetailBinding(@NonNull NestedScrollView rootView,
                                @NonNull PlayerInfoBinding additionalContentLayout,
                                @NonNull LinearLayout bioContentLayout,
                                @NonNull LoadingErrorBinding2 loadingInclusion,
                                @NonNull PlayerBioBinding playerContentInclusion,
                                @NonNull PlayerHonoursBinding playerHonoursInclusion,
                                @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.additionalContentLayout = additionalContentLayout;
        this.bioContentLayout = bioContentLayout;
        // Typed LoadingErrorBinding2, while other layouts bind an include with the same id through
        // LoadingErrorBinding. Here the include is wrapped by LoadingErrorBinding2.bind.
        this.loadingInclusion = loadingInclusion;
        this.playerContentInclusion = playerContentInclusion;
        this.playerHonoursInclusion = playerHonoursInclusion;
        this.scrollView = scrollView;
    }

    @NonNull
    public static PlayerDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.additionalContentLayout;
            View additionalContentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (additionalContentLayout == null) {
                break missingId;
            }
            // The info include is wrapped straight away, so a failure inside
            // PlayerInfoBinding.bind surfaces before bioContentLayout is checked.
            PlayerInfoBinding binding_additionalContentLayout = PlayerInfoBinding.bind(additionalContentLayout);

            id = R.id.bioContentLayout;
            android.widget.LinearLayout bioContentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bioContentLayout == null) {
                break missingId;
            }

            id = R.id.loadingInclusion;
            View loadingInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingInclusion == null) {
                break missingId;
            }
            LoadingErrorBinding2 binding_loadingInclusion = LoadingErrorBinding2.bind(loadingInclusion);

            id = R.id.playerContentInclusion;
            View playerContentInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playerContentInclusion == null) {
                break missingId;
            }
            // The bio include is wrapped before playerHonoursInclusion is looked up, keeping the
            // same check-then-wrap order used for each include.
            PlayerBioBinding binding_playerContentInclusion = PlayerBioBinding.bind(playerContentInclusion);

            id = R.id.playerHonoursInclusion;
            View playerHonoursInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playerHonoursInclusion == null) {
                break missingId;
            }
            PlayerHonoursBinding binding_playerHonoursInclusion = PlayerHonoursBinding.bind(playerHonoursInclusion);

            // No lookup is made here because the root itself is the scroll view.
            // ViewBindings.findChildViewById searches only below the root, so the cast is how the
            // field gets its value. A root of another class throws ClassCastException at this
            // line.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // The root is cast twice, once for rootView and once through scrollView, so both
            // constructor arguments are the same NestedScrollView.
            return new PlayerDetailBinding((NestedScrollView) rootView, binding_additionalContentLayout,
                    bioContentLayout, binding_loadingInclusion, binding_playerContentInclusion,
                    binding_playerHonoursInclusion, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
