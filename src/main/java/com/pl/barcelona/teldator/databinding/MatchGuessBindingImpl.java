/*
 * Supplies the concrete binding for the MatchGuessBinding layout. mapBindings walks the inflated
 * view tree once and fills a 27-slot array, placing each view listed in the static id map at a
 * fixed index. The private constructor casts those slots into the base-class fields in parameter
 * order. No expressions or observed fields are bound. So invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags while locked on this object, and setVm only
 * stores the model.
 */
package com.pl.barcelona.teldator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pl.barcelona.teldator.R;

public class MatchGuessBindingImpl extends MatchGuessBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        // No included layouts are declared, so mapBindings fills slots from views alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes start at 2; slots 0 and 1 are read in the constructor but have no entry in this
        // map.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.guess_the, 4);
        sViewsWithIds.put(R.id.score, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.dot, 7);
        sViewsWithIds.put(R.id.kick_off, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.home_team_badge, 10);
        sViewsWithIds.put(R.id.home_team_name, 11);
        sViewsWithIds.put(R.id.versus, 12);
        sViewsWithIds.put(R.id.away_team_badge, 13);
        sViewsWithIds.put(R.id.away_team_name, 14);
        sViewsWithIds.put(R.id.home_plus_button, 15);
        sViewsWithIds.put(R.id.home_team_number_picker_background, 16);
        sViewsWithIds.put(R.id.home_guess, 17);
        sViewsWithIds.put(R.id.home_minus_button, 18);
        sViewsWithIds.put(R.id.split, 19);
        sViewsWithIds.put(R.id.away_plus_button, 20);
        sViewsWithIds.put(R.id.away_team_number_picker_background, 21);
        sViewsWithIds.put(R.id.away_guess, 22);
        sViewsWithIds.put(R.id.away_minus_button, 23);
        sViewsWithIds.put(R.id.news_letter_checkbox, 24);
        sViewsWithIds.put(R.id.news_letter_text, 25);
        sViewsWithIds.put(R.id.confirm_button, 26);
    }
    private final app.databinding.LinearRootBinding mboundView0;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;

    public MatchGuessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is one more than the largest mapped index, 26, so every listed view has a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MatchGuessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed; each cast assumes the view at that slot has
        // the listed type, e.g. slot 26 must be a MaterialButton.
        super(bindingComponent, root, 0
            , (android.widget.TextSwitcher) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextSwitcher) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 1 may be empty; then no nested binding is made and mboundView0 stays null.
        this.mboundView0 = bindings[1] != null ? app.databinding.LinearRootBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the view's tag, then records this binding on the root, so the root can later be
        // mapped back to this object.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Runs after every field is set; it replaces the all-ones initial flags with 0x2 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        // Nothing is registered as observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
         // Only variable id 2 is recognised and forwarded to setVm, which throws
         // ClassCastException for a value that is not a MainViewModel; any other id leaves the
         // binding as it was and reports false.
         if (2 == variableId) {
            setVm((com.pl.barcelona.teldator.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.pl.barcelona.teldator.main.MainViewModel Vm) {
        // Stores the model without setting dirty flags or requesting a rebind, since
        // executeBindings reads nothing from it.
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
