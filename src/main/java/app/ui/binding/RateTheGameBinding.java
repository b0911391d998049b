/*
 * Typed handle on an inflated layout. Twenty-one public final fields hold its views, among them
 * three Lottie animation views, a RateTheGameSeekBar, team names and badges, and a toolbar. Static
 * factories either inflate that layout or wrap an existing view. The short forms add
 * DataBindingUtil's default component and defer to the deprecated forms, which rely on
 * ViewDataBinding to inflate, locate views and build the concrete subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.ratethegame.landing.RateTheGameSeekBar;

public abstract class RateTheGameBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final LottieAnimationView arrowLeft;

    @NonNull
    public final LottieAnimationView arrowRight;

    @NonNull
    public final ImageView awayTeamBadge;

    @NonNull
    public final TextView awayTeamName;

    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView competition;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView dragMe;

    @NonNull
    public final ImageView homeTeamBadge;

    @NonNull
    public final TextView homeTeamName;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final TextView rating;

    @NonNull
    public final TextView ratingLabel;

    @NonNull
    public final View rectangle;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView result;

    @NonNull
    public final RateTheGameSeekBar seekBar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only assigns the views. The subclass must pass them in exactly this order, because with
     * seven TextView and three LottieAnimationView parameters a swap would compile but put content
     * in the wrong view.
     */
    public RateTheGameBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animation, LottieAnimationView arrowLeft, LottieAnimationView arrowRight, ImageView awayTeamBadge, TextView awayTeamName, View bottomView, TextView competition, ConstraintLayout container, AppCompatTextView dragMe, ImageView homeTeamBadge, TextView homeTeamName, MaterialButton nextButton, TextView rating, TextView ratingLabel, View rectangle, SwipeRefreshLayout refreshLayout, TextView result, RateTheGameSeekBar seekBar, TextView subtitle, AppCompatTextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.awayTeamBadge = awayTeamBadge;
        this.awayTeamName = awayTeamName;
        this.bottomView = bottomView;
        this.competition = competition;
        this.container = container;
        this.dragMe = dragMe;
        this.homeTeamBadge = homeTeamBadge;
        this.homeTeamName = homeTeamName;
        this.nextButton = nextButton;
        this.rating = rating;
        this.ratingLabel = ratingLabel;
        this.rectangle = rectangle;
        this.refreshLayout = refreshLayout;
        this.result = result;
        this.seekBar = seekBar;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * When attachToRoot is true the new tree is added to root, which must then be non-null; when
     * false, root only lends layout parameters.
     */
    @NonNull
    public static RateTheGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a detached tree; the caller attaches getRoot() wherever it is needed.
     */
    @NonNull
    public static RateTheGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use only on a view inflated from this same layout.
     */
    @NonNull
    public static RateTheGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The object's class is chosen by ViewDataBinding from the constant, so a constant belonging
     * to another layout would yield a different binding class and the cast here would fail with
     * ClassCastException.
     */
    @NonNull
    @Deprecated
    public static RateTheGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RateTheGameBinding)ViewDataBinding.inflateInternal(inflater, 2131558655, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RateTheGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RateTheGameBinding)ViewDataBinding.inflateInternal(inflater, 2131558655, null, false, component);
    }

    /**
     * Shares the constant with both deprecated inflate methods; all three must change together.
     */
    @Deprecated
    public static RateTheGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (RateTheGameBinding)ViewDataBinding.bind(component, view, 2131558655);
    }
}
