/*
 * Concrete binding for the progress layout, with no binding variables. Its constructor collects
 * the views through mapBindings and hands them to ProgressBinding, and the dirty flag only records
 * whether a rebind is pending. sViewsWithIds gives each view ID a slot in the array that
 * mapBindings fills, and the private constructor reads those same slots, so the two must be
 * changed together.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.R;

public class ProgressBindingImpl extends ProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        // Slot 0 is the root container, and the IDs take slots 1 to 8. For example, R.id.toolbar
        // goes to slot 1, which the constructor casts to MaterialToolbar.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362660, 2);
        sViewsWithIds.put(2131362736, 3);
        sViewsWithIds.put(2131364119, 4);
        sViewsWithIds.put(2131361997, 5);
        sViewsWithIds.put(2131363919, 6);
        sViewsWithIds.put(2131362483, 7);
        sViewsWithIds.put(2131363387, 8);
    }

    public ProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is the array size: the root plus the eight listed IDs.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, executing the bindings only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Marks work as pending and requests a rebind; executeBindings later resets the flag
            // to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private ProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[5], (ConstraintLayout) objArr[0], (MaterialButton) objArr[7], (Guideline) objArr[2], (ImageView) objArr[3], (ProgressBar) objArr[8], (TextView) objArr[6], (TextView) objArr[4], (MaterialToolbar) objArr[1]);
        // Flags start with every bit set, so hasPendingBindings is true until the first rebind
        // runs.
        this.mDirtyFlags = -1L;
        // Clears the root container's tag; setRootTag then ties this binding to the view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
