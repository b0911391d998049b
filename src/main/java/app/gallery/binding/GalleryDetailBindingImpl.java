/*
 * Concrete binding for gallery_detail. The constructor has ViewDataBinding collect the layout's
 * views into an array whose slots come from the id table in the static block, then hands them to
 * the base class. Nothing is observed and no variables are stored, so the dirty flag only records
 * whether a rebind is pending, and executeBindings clears it without touching any view.
 */
package app.gallery.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pl.barcelona.R;
import com.pl.barcelona.core.views.EmptyStateView;

public class GalleryDetailBindingImpl extends GalleryDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, which needs no
     * entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.collapsingToolbar, 1);
        sViewsWithIds.put(R.id.header_img, 2);
        sViewsWithIds.put(R.id.galleryDetailTransparency, 3);
        sViewsWithIds.put(R.id.gallery_detail_title, 4);
        sViewsWithIds.put(R.id.galleryPicNum, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.emptyView, 9);
        sViewsWithIds.put(R.id.share, 10);
    }

    public GalleryDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 11 is the array size: the root in slot 0 plus the ten id entries, slots 1 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private GalleryDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot numbers here must match the static table, for example slot 10 is R.id.share cast to
        // FloatingActionButton; a mismatch gives a ClassCastException.
        super(bindingComponent, view, 0, (CollapsingToolbarLayout) bindings[1], (CoordinatorLayout) bindings[0], (EmptyStateView) bindings[9], (AppCompatTextView) bindings[4], (ImageView) bindings[3], (AppCompatTextView) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[7], (FloatingActionButton) bindings[10], (Toolbar) bindings[6]);
        this.container.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules a rebind, so one is pending right after
        // construction.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes, so a flag set on another thread is seen.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no expressions are evaluated.
            this.mDirtyFlags = 0;
        }
    }
}
