/*
 * Declares the data binding type for the subscription layout, which holds nine views: two buttons,
 * a list inside a swipe-to-refresh container, texts, a guideline and a toolbar. The static bind
 * and inflate methods all end in ViewDataBinding.bind or inflateInternal with
 * R.layout.subscription and cast the result, so whatever is produced for that layout must be a
 * SubscriptionBinding. Plain overloads use DataBindingUtil.getDefaultComponent(), while the
 * deprecated overloads let the caller pass a component as an Object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.R;

public abstract class SubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView privacyPolicyAndTermsAndConditions;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialButton subscribeNowButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The concrete subclass passes the views in this parameter order; they are stored unchanged,
     * with no null checks.
     */
    public SubscriptionBinding(Object obj, View view, int i, MaterialButton materialButton, ConstraintLayout constraintLayout, Guideline guideline, TextView textView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialButton materialButton2, TextView textView2, MaterialToolbar materialToolbar) {
        super(obj, view, i);
        this.backButton = materialButton;
        this.container = constraintLayout;
        this.guideline = guideline;
        this.privacyPolicyAndTermsAndConditions = textView;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.subscribeNowButton = materialButton2;
        this.title = textView2;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static SubscriptionBinding bind(@NonNull View view) {
        // The default component is passed on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the deprecated four-argument form, but with the default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated view. That view must come from the subscription layout,
        // because the result is cast to SubscriptionBinding.
        return (SubscriptionBinding) ViewDataBinding.bind(obj, view, R.layout.subscription);
    }

    @NonNull
    @Deprecated
    public static SubscriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SubscriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscription, viewGroup, z, obj);
    }

    @NonNull
    public static SubscriptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and does not attach, so the caller must add the returned root itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SubscriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subscription, null, false, obj);
    }
}
