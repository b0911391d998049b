/*
 * Supplies the concrete binding for the PredictionListBinding layout. mapBindings scans the view
 * tree once into a 25-slot array, using the static id map to place identified views at fixed
 * indexes. The private constructor casts each slot into the matching base-class field. No
 * expressions or observed fields exist. Dirty-flag handling is therefore only setting, testing and
 * clearing mDirtyFlags while locked on this object, and setVm only stores the model.
 */
package com.pl.barcelona.teldator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pl.barcelona.teldator.R;

public class PredictionListBindingImpl extends PredictionListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        // No included layouts are declared for mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 2 to 24; slots 0 and 1 are used in the constructor but are not keyed by
        // id here.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.done_button, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.guess_the, 5);
        sViewsWithIds.put(R.id.score, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.dot, 8);
        sViewsWithIds.put(R.id.kick_off, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.share_layout, 11);
        sViewsWithIds.put(R.id.home_team_badge, 12);
        sViewsWithIds.put(R.id.home_team_name, 13);
        sViewsWithIds.put(R.id.my, 14);
        sViewsWithIds.put(R.id.prediction, 15);
        sViewsWithIds.put(R.id.full_time, 16);
        sViewsWithIds.put(R.id.result, 17);
        sViewsWithIds.put(R.id.prediction_label, 18);
        sViewsWithIds.put(R.id.prediction_result, 19);
        sViewsWithIds.put(R.id.away_team_badge, 20);
        sViewsWithIds.put(R.id.away_team_name, 21);
        sViewsWithIds.put(R.id.divider2, 22);
        sViewsWithIds.put(R.id.recycler_view, 23);
        sViewsWithIds.put(R.id.show_all, 24);
    }
    private final app.databinding.LinearRootBinding mboundView0;

    public PredictionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is one past the highest mapped index, 24, so every listed view gets a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PredictionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed; slot 0 becomes container, and each cast
        // assumes the view there has the listed type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears container's tag before the root is tagged with this binding below.
        this.container.setTag(null);
        // Slot 1 may be null; then no nested binding is created and mboundView0 stays null.
        this.mboundView0 = bindings[1] != null ? app.databinding.LinearRootBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Called after all fields are assigned; it replaces the all-ones initial flags with 0x2
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings sets the
                // flags back to zero.
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no field change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
         // Only variable id 2 is accepted and sent to setVm, which throws ClassCastException for a
         // value that is not a ConfirmViewModel; other ids change nothing and report false.
         if (2 == variableId) {
            setVm((com.pl.barcelona.teldator.confirm.ConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.pl.barcelona.teldator.confirm.ConfirmViewModel Vm) {
        // Keeps the model without marking anything dirty, since executeBindings never reads it.
        this.mVm = Vm;
    }

    @Override
    public void executeBindings() {
        // No bound expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
