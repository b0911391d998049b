/*
 * Binds the player_profile layout, a ConstraintLayout holding the player's image, name and
 * position texts, three PlayerStatView instances, a promo icon and a Group, the buy and shirt
 * texts, a plus icon and an included loading/error section. bind looks up the twelve views in
 * alphabetical field order and wraps the include in LoadingErrorBinding. It stops at the first
 * missing id with a NullPointerException naming it. Each result goes into a typed local, so a view
 * that carries a listed id but has another class fails with ClassCastException rather than at the
 * null check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pl.barcelona.R;
import com.pl.barcelona.core.view.NonScrollableTextView;
import com.pl.barcelona.teams.player.PlayerStatView;

public final class PlayerProfileBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView basketPlusIcon;

    @NonNull
    public final NonScrollableTextView buyText;

    /**
     * One of three PlayerStatView fields. The first, second and third are bound independently, and
     * each needs its own id in the layout.
     */
    @NonNull
    public final PlayerStatView firstStatsView;

    @NonNull
    public final LoadingErrorBinding loadingInclusion;

    @NonNull
    public final NonScrollableTextView myShirtText;

    @NonNull
    public final ImageView playerImage;

    @NonNull
    public final AppCompatTextView playerName;

    @NonNull
    public final AppCompatTextView playerPosition;

    /**
     * A ConstraintLayout Group is a helper whose visibility is applied to the views it references.
     * It is still found by id like any child, and binding fails without it.
     */
    @NonNull
    public final Group promoGroup;

    @NonNull
    public final ImageView promoIcon;

    @NonNull
    public final PlayerStatView secondStatsView;

    @NonNull
    public final PlayerStatView thirdStatsView;

    @NonNull
    public static PlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the call returns player_profile's own root, which
        // bind then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.player_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private PlayerProfileBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatTextView basketPlusIcon,
                                 @NonNull NonScrollableTextView buyText,
                                 @NonNull PlayerStatView firstStatsView,
                                 @NonNull LoadingErrorBinding loadingInclusion,
                                 @NonNull NonScrollableTextView myShirtText,
                                 @NonNull ImageView playerImage,
                                 @NonNull AppCompatTextView playerName,
                                 @NonNull AppCompatTextView playerPosition, @NonNull Group promoGroup,
                                 @NonNull ImageView promoIcon, @NonNull PlayerStatView secondStatsView,
                                 @NonNull PlayerStatView thirdStatsView) {
        this.rootView = rootView;
        this.basketPlusIcon = basketPlusIcon;
        this.buyText = buyText;
        this.firstStatsView = firstStatsView;
        this.loadingInclusion = loadingInclusion;
        this.myShirtText = myShirtText;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.playerPosition = playerPosition;
        this.promoGroup = promoGroup;
        this.promoIcon = promoIcon;
        this.secondStatsView = secondStatsView;
        this.thirdStatsView = thirdStatsView;
    }

    @NonNull
    public static PlayerProfileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.basketPlusIcon;
            androidx.appcompat.widget.AppCompatTextView basketPlusIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (basketPlusIcon == null) {
                break missingId;
            }

            id = R.id.buyText;
            com.pl.barcelona.core.view.NonScrollableTextView buyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buyText == null) {
                break missingId;
            }

            id = R.id.firstStatsView;
            com.pl.barcelona.teams.player.PlayerStatView firstStatsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstStatsView == null) {
                break missingId;
            }

            id = R.id.loadingInclusion;
            View loadingInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingInclusion == null) {
                break missingId;
            }
            // The include is wrapped as soon as it is found, before myShirtText and the later ids
            // are checked. An exception from LoadingErrorBinding.bind therefore surfaces ahead of
            // them.
            LoadingErrorBinding binding_loadingInclusion = LoadingErrorBinding.bind(loadingInclusion);

            id = R.id.myShirtText;
            com.pl.barcelona.core.view.NonScrollableTextView myShirtText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (myShirtText == null) {
                break missingId;
            }

            id = R.id.playerImage;
            android.widget.ImageView playerImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playerImage == null) {
                break missingId;
            }

            id = R.id.playerName;
            androidx.appcompat.widget.AppCompatTextView playerName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.playerPosition;
            androidx.appcompat.widget.AppCompatTextView playerPosition = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playerPosition == null) {
                break missingId;
            }

            // Although Group draws nothing itself, it is required here just like the drawn views
            // around it.
            id = R.id.promoGroup;
            androidx.constraintlayout.widget.Group promoGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (promoGroup == null) {
                break missingId;
            }

            id = R.id.promoIcon;
            android.widget.ImageView promoIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (promoIcon == null) {
                break missingId;
            }

            id = R.id.secondStatsView;
            com.pl.barcelona.teams.player.PlayerStatView secondStatsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondStatsView == null) {
                break missingId;
            }

            id = R.id.thirdStatsView;
            com.pl.barcelona.teams.player.PlayerStatView thirdStatsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdStatsView == null) {
                break missingId;
            }

            // Reached only after all twelve lookups pass. rootView must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new PlayerProfileBinding((ConstraintLayout) rootView, basketPlusIcon, buyText,
                    firstStatsView, binding_loadingInclusion, myShirtText, playerImage, playerName,
                    playerPosition, promoGroup, promoIcon, secondStatsView, thirdStatsView);
        }
        // id still holds the value set just before the failed lookup. For example, if only
        // promoIcon is absent, the nine earlier lookups pass, id becomes R.id.promoIcon, the
        // message names that resource, and secondStatsView and thirdStatsView are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
