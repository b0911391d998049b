/*
 * Gives one screen a typed handle on its inflated view tree. Thirteen public final fields each
 * hold a view, and static factories either inflate the layout or wrap a view that already exists.
 * The three non-deprecated factories add DataBindingUtil's default component and forward to the
 * deprecated ones. Those hand the work to ViewDataBinding, so every path uses the same layout
 * constant, and ViewDataBinding decides which concrete subclass fills the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

public abstract class MatchResultsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView awayTeamBadge;

    @NonNull
    public final TextView awayTeamName;

    @NonNull
    public final TextView competition;

    @NonNull
    public final MaterialButton finishButton;

    @NonNull
    public final ImageView homeTeamBadge;

    @NonNull
    public final TextView homeTeamName;

    @NonNull
    public final View rectangle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView result;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only stores what the concrete subclass located and cast. Arguments must follow this
     * parameter order exactly, because several share the TextView type and a swap would still
     * compile.
     */
    public MatchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView awayTeamBadge, TextView awayTeamName, TextView competition, MaterialButton finishButton, ImageView homeTeamBadge, TextView homeTeamName, View rectangle, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView result, TextView subtitle, AppCompatTextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTeamBadge = awayTeamBadge;
        this.awayTeamName = awayTeamName;
        this.competition = competition;
        this.finishButton = finishButton;
        this.homeTeamBadge = homeTeamBadge;
        this.homeTeamName = homeTeamName;
        this.rectangle = rectangle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.result = result;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot true the inflated tree is added to root, so root must then be non-null;
     * with false, root only supplies layout parameters.
     */
    @NonNull
    public static MatchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view in a hierarchy itself.
     */
    @NonNull
    public static MatchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from this same layout.
     */
    @NonNull
    public static MatchResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This constant is repeated in the other two deprecated factories; changing one without the
     * others would make inflate and bind disagree about the layout.
     */
    @NonNull
    @Deprecated
    public static MatchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MatchResultsBinding>inflateInternal(inflater, 2131558656, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MatchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MatchResultsBinding>inflateInternal(inflater, 2131558656, null, false, component);
    }

    @Deprecated
    public static MatchResultsBinding bind(@NonNull View view, @Nullable Object component) {
        return (MatchResultsBinding) ViewDataBinding.bind(component, view, 2131558656);
    }
}
