/*
 * Concrete binding for the list layout. The constructor gathers the root and four id-tagged views
 * into an array, slotted by the static id table, and passes them to ListBinding. The dirty flag
 * only marks a pending rebind, which executeBindings clears without updating any view.
 */
package app.gallery.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pl.barcelona.R;
import com.pl.barcelona.core.views.EmptyStateView;

public class ListBindingImpl extends ListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to array slot for the four child views; the root takes slot 0 without an entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at start, so a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.upToolbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }

    public ListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root plus the four ids, so slot indices run from 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order follows the static table, for example slot 1 is upToolbar as a Toolbar and
        // slot 4 the EmptyStateView.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (EmptyStateView) bindings[4], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (Toolbar) bindings[1]);
        this.container.setTag(null);
        setRootTag(view);
        // Leaves a rebind scheduled right after construction.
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
            // Reads the flag under the lock the writers use.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view is changed.
            this.mDirtyFlags = 0;
        }
    }
}
