/*
 * Typed handle on a layout built from two nested card objects, FanRatingCardBinding and
 * ShareRatingCardBinding, plus a scroll view, a refresh layout, a toolbar and one text view. The
 * short factories supply DataBindingUtil's default component and forward to deprecated forms.
 * Those let ViewDataBinding inflate the layout or wrap an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RatingSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView howOtherReviewed;

    @NonNull
    public final FanRatingCardBinding itemTotalRatingsCard;

    @NonNull
    public final ShareRatingCardBinding itemYourRatingCard;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    public RatingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView howOtherReviewed, FanRatingCardBinding itemTotalRatingsCard, ShareRatingCardBinding itemYourRatingCard, SwipeRefreshLayout refreshLayout, ScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.howOtherReviewed = howOtherReviewed;
        this.itemTotalRatingsCard = itemTotalRatingsCard;
        this.itemYourRatingCard = itemYourRatingCard;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot true adds the tree to root, which must then be non-null.
     */
    @NonNull
    public static RatingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns an unattached tree for the caller to place.
     */
    @NonNull
    public static RatingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All three deprecated factories pass the same constant, which must stay in step.
     */
    @NonNull
    @Deprecated
    public static RatingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RatingSummaryBinding>inflateInternal(inflater, 2131558657, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RatingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RatingSummaryBinding>inflateInternal(inflater, 2131558657, null, false, component);
    }

    /**
     * Casts the library's result; the view has to come from this layout for the cast to hold.
     */
    @Deprecated
    public static RatingSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        return (RatingSummaryBinding) ViewDataBinding.bind(component, view, 2131558657);
    }
}
