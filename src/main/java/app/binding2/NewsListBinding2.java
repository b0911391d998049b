/*
 * Binds the news_list layout, whose NestedScrollView root holds an endless recycler view and two
 * included sub-layouts. The included sub-layouts are not exposed as raw views: bind finds each
 * include's root by id and wraps it in its own binding class, so callers reach those views through
 * nested bindings. Lookups run in a fixed order, and the first missing id ends binding with a
 * NullPointerException that names it.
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

public final class NewsListBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Nested binding for the included section, built by passing the view found under
     * R.id.loadingInclusion to LoadingErrorBinding.bind.
     */
    @NonNull
    public final LoadingErrorBinding loadingInclusion;

    @NonNull
    public final EndlessRecyclerView newsRecyclerView;

    /**
     * Nested binding for the included no-content section, built from the view found under
     * R.id.noContentAvailableMessage.
     */
    @NonNull
    public final NestedScrollBinding noContentAvailableMessage;

    @NonNull
    public static NewsListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_list, parent, false);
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

    private NewsListBinding2(@NonNull NestedScrollView rootView,
                             @NonNull LoadingErrorBinding loadingInclusion,
                             @NonNull EndlessRecyclerView newsRecyclerView,
                             @NonNull NestedScrollBinding noContentAvailableMessage) {
        this.rootView = rootView;
        this.loadingInclusion = loadingInclusion;
        this.newsRecyclerView = newsRecyclerView;
        this.noContentAvailableMessage = noContentAvailableMessage;
    }

    @NonNull
    public static NewsListBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.loadingInclusion;
            View loadingInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingInclusion == null) {
                break missingId;
            }
            // The nested bind runs as soon as the include is found, before newsRecyclerView is
            // looked up. Any exception it throws therefore surfaces ahead of the checks on later
            // ids.
            LoadingErrorBinding binding_loadingInclusion = LoadingErrorBinding.bind(loadingInclusion);

            id = R.id.newsRecyclerView;
            com.pl.barcelona.core.view.EndlessRecyclerView newsRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (newsRecyclerView == null) {
                break missingId;
            }

            id = R.id.noContentAvailableMessage;
            View noContentAvailableMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noContentAvailableMessage == null) {
                break missingId;
            }
            // Same pattern as the loading include: the found view is handed to
            // NestedScrollBinding.bind and only the resulting binding is stored.
            NestedScrollBinding binding_noContentAvailableMessage = NestedScrollBinding.bind(noContentAvailableMessage);

            // rootView must be a NestedScrollView for this cast to succeed, even when every lookup
            // has passed.
            return new NewsListBinding2((NestedScrollView) rootView, binding_loadingInclusion,
                    newsRecyclerView, binding_noContentAvailableMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
