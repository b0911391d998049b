/*
 * Concrete binding that finds the screen's views once and hands them to the abstract parent's
 * fields. ViewDataBinding.mapBindings fills an array using the static id-to-slot table, and the
 * private constructor casts each slot to the type the parent expects. There are no variables or
 * observed fields, so rebinding only moves a dirty flag: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LinearRootBinding;

public class MatchResultsBindingImpl extends MatchResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the array that mapBindings fills. The constructor reads
        // slot 3 as toolbar, 4 as refreshLayout and 15 as finishButton. Slots 0 to 2 are not
        // listed here and are read as the two layouts and the included view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364130, 3);
        sViewsWithIds.put(2131363433, 4);
        sViewsWithIds.put(2131363428, 5);
        sViewsWithIds.put(2131362707, 6);
        sViewsWithIds.put(2131362708, 7);
        sViewsWithIds.put(2131363444, 8);
        sViewsWithIds.put(2131362233, 9);
        sViewsWithIds.put(2131361981, 10);
        sViewsWithIds.put(2131361982, 11);
        sViewsWithIds.put(2131364119, 12);
        sViewsWithIds.put(2131363919, 13);
        sViewsWithIds.put(2131363430, 14);
        sViewsWithIds.put(2131362483, 15);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flag to 1; zero means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final LinearRootBinding mboundView11;

    public MatchResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 16 must stay above the largest index in sViewsWithIds, which is 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MatchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 can be null, so mboundView11 is only built when that view was found, and anything
        // reading it must allow for null.
        this.mboundView11 = (bindings[2] != null) ? LinearRootBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Runs last so that the rebind it requests sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is touched only under the instance lock, so this method, hasPendingBindings and
        // executeBindings agree on its value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so the only work is marking the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
