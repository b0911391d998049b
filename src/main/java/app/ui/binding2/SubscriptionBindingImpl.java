/*
 * Concrete binding for the subscription layout, with no variables. mapBindings fills a nine-slot
 * array using the ID-to-slot table, and the private constructor casts each slot to the view type
 * its SubscriptionBinding field expects. The dirty flag only tracks whether a rebind is pending,
 * and executeBindings does nothing beyond clearing it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.R;

public class SubscriptionBindingImpl extends SubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        // Slot 0 is the root container. For example, R.id.privacy_policy_and_terms_and_conditions
        // goes to slot 6, which is read back as privacyPolicyAndTermsAndConditions.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362660, 2);
        sViewsWithIds.put(2131363433, 3);
        sViewsWithIds.put(2131363430, 4);
        sViewsWithIds.put(2131364119, 5);
        sViewsWithIds.put(R.id.privacy_policy_and_terms_and_conditions, 6);
        sViewsWithIds.put(2131363914, 7);
        sViewsWithIds.put(2131361985, 8);
    }

    public SubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 covers the root and the eight listed IDs.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole of the binding step, because no variables or
            // expressions are bound.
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
            // Any nonzero value means pending; the flag is set under the lock and the rebind is
            // requested outside it.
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

    private SubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Slot order does not follow field order: backButton comes from slot 8, refreshLayout from
        // slot 3 and title from slot 5.
        super(bindingComponent, view, 0, (MaterialButton) objArr[8], (ConstraintLayout) objArr[0], (Guideline) objArr[2], (TextView) objArr[6], (RecyclerView) objArr[4], (SwipeRefreshLayout) objArr[3], (MaterialButton) objArr[7], (TextView) objArr[5], (MaterialToolbar) objArr[1]);
        // Starts with every flag bit set; invalidateAll then requests the first rebind, which
        // clears the flags to 0.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
