/*
 * Binds the recycler_toolbar layout, a ConstraintLayout holding a RecyclerView and an included
 * toolbar. The toolbar is exposed as an UpToolbarBinding2 rather than a raw view. Both inflate
 * overloads end in bind, which checks the recycler first and the toolbar include second, so when
 * both are missing the message names the recycler.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.R;

public final class RecyclerToolbarBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding built by passing the view found under R.id.toolbar_inclusion to
     * UpToolbarBinding2.bind. The id is written with an underscore, unlike this field's name.
     */
    @NonNull
    public final UpToolbarBinding2 toolbarInclusion;

    @NonNull
    public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root; the parent, when given, only
        // supplies layout params unless attachToParent asks for addView.
        View root = inflater.inflate(R.layout.recycler_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private RecyclerToolbarBinding2(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull UpToolbarBinding2 toolbarInclusion) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarInclusion = toolbarInclusion;
    }

    @NonNull
    public static RecyclerToolbarBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Looked up only after recyclerView has passed, so a missing toolbar is reported only
            // when the recycler is present.
            id = R.id.toolbar_inclusion;
            View toolbarInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclusion == null) {
                break missingId;
            }
            UpToolbarBinding2 binding_toolbarInclusion = UpToolbarBinding2.bind(toolbarInclusion);

            // rootView must be a ConstraintLayout. Callers reach the toolbar's views through the
            // nested binding, not through a View field.
            return new RecyclerToolbarBinding2((ConstraintLayout) rootView, recyclerView,
                    binding_toolbarInclusion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
