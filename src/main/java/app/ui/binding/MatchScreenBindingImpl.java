/*
 * Data binding for a screen layout that declares no variables. The constructor maps the view tree
 * into a ten-slot array, passes six of those views (two wrapped as card bindings) up to
 * BracketData, and keeps the other four as private fields. mDirtyFlags is the only mutable state:
 * invalidateAll marks it and requests a rebind, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.LinearRootBinding;

public class MatchScreenBindingImpl extends BracketData  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearRootBinding boundView0;
    private final ConstraintLayout boundView1;
    private final ConstraintLayout boundView2;
    private final ConstraintLayout mboundView01;
    /**
     * Nonzero while a rebind is pending; outside the constructor it is read and written only under
     * this object's lock.
     */
    private long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362780, 4);
        sViewsWithIds.put(2131362779, 5);
        sViewsWithIds.put(2131364130, 6);
        sViewsWithIds.put(2131363433, 7);
        sViewsWithIds.put(2131363505, 8);
        sViewsWithIds.put(2131362722, 9);
    }

    public MatchScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-element array. The ids in sViewsWithIds land in slots 4 to 9, and
        // slots 0 to 3 hold the remaining views read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MatchScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots 4 and 5 may be null, in which case the card bindings passed up are null; the other
        // four slots are cast directly.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , bindings[5] != null ? FanRatingCardBinding.bind((View) bindings[5]) : null
            , bindings[4] != null ? ShareRatingCardBinding.bind((View) bindings[4]) : null
            , (SwipeRefreshLayout) bindings[7]
            , (ScrollView) bindings[8]
            , (Toolbar) bindings[6]
            );
        this.mDirtyFlags = -1;
        this.boundView0 = bindings[3] != null ? LinearRootBinding.bind((View) bindings[3]) : null;
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.boundView1 = (ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (ConstraintLayout) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);

        // Sets mDirtyFlags to 1 and requests a rebind, replacing the -1 assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object variable) {
        boolean variableSet = true;

        // No variables are declared, so index and variable go unused and the result is always
        // true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }
}
