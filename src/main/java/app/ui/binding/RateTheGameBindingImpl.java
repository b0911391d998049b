/*
 * Concrete binding for the layout behind RateTheGameBinding. It resolves the views into a 23-slot
 * array once, casts each slot into the parent's fields and keeps two extra references: a
 * ConstraintLayout and an optional included LinearRootBinding. No variables or observables exist,
 * so the rebinding cycle is just a dirty flag that invalidateAll raises, executeBindings clears
 * and hasPendingBindings checks, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LinearRootBinding;

public class RateTheGameBindingImpl extends RateTheGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots. The constructor reads slot 2 as toolbar, 3 as
        // refreshLayout and 22 as nextButton. Slots 0 and 1 are absent here and are read as the
        // ConstraintLayout and the included view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364130, 2);
        sViewsWithIds.put(2131363433, 3);
        sViewsWithIds.put(2131362247, 4);
        sViewsWithIds.put(2131363422, 5);
        sViewsWithIds.put(2131361914, 6);
        sViewsWithIds.put(2131362028, 7);
        sViewsWithIds.put(2131363428, 8);
        sViewsWithIds.put(2131362707, 9);
        sViewsWithIds.put(2131362708, 10);
        sViewsWithIds.put(2131363444, 11);
        sViewsWithIds.put(2131362233, 12);
        sViewsWithIds.put(2131361981, 13);
        sViewsWithIds.put(2131361982, 14);
        sViewsWithIds.put(2131364119, 15);
        sViewsWithIds.put(2131363919, 16);
        sViewsWithIds.put(2131363423, 17);
        sViewsWithIds.put(2131362343, 18);
        sViewsWithIds.put(2131361929, 19);
        sViewsWithIds.put(2131361930, 20);
        sViewsWithIds.put(2131363532, 21);
        sViewsWithIds.put(2131363223, 22);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1, and
     * executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final LinearRootBinding mboundView0;

    public RateTheGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 must exceed the highest slot in sViewsWithIds, 22, so that each listed view has room
        // in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RateTheGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows RateTheGameBinding's constructor, not slot order: animation
        // comes from slot 6, and arrowLeft and arrowRight from slots 19 and 20.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.pl.barcelona.ratethegame.landing.RateTheGameSeekBar) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Slot 1 may be null, and the included binding is then null too, so anything reading
        // mboundView0 must check first.
        this.mboundView0 = (bindings[1] != null) ? LinearRootBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Called last so the requested rebind happens only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // With no bound expressions, clearing the flag is the whole bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
