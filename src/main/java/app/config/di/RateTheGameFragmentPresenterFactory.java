/*
 * Maps a fragment to an injector according to the variant fixed at construction. Variant 0 expects
 * the landing fragment, 1 the stickers fragment, and any other value the ratings fragment. Each
 * call casts the fragment to that type, which throws ClassCastException on a mismatch, and then
 * returns a new injector built around the held component holder. The fragment itself is not handed
 * to the injector.
 */
package app.config.di;

import routing.ActionRouter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0_2;

import app.di3.ComponentHolder;

import sheets.SheetServiceHolder;

import com.pl.barcelona.ratethegame.landing.RateTheGameLandingFragment;
import com.pl.barcelona.ratethegame.ratings.RatingsFragment;
import com.pl.barcelona.ratethegame.stickers.RateTheGameStickersFragment;

import injection.FragmentInjector;
import injection.Injector;

public final class RateTheGameFragmentPresenterFactory implements FragmentInjector {
    public final int variant;
    public final ComponentHolder delegate;

    public RateTheGameFragmentPresenterFactory(ComponentHolder componentHolder, int variant) {
        this.variant = variant;
        this.delegate = componentHolder;
    }

    @Override // injection.FragmentInjector
    public final Injector createPresenter(Fragment fragment) {
        switch (this.variant) {
            case 0:
                RateTheGameLandingFragment rateTheGameLandingFragment = (RateTheGameLandingFragment) fragment;
                return new SheetServiceHolder(this.delegate);
            case 1:
                RateTheGameStickersFragment rateTheGameStickersFragment = (RateTheGameStickersFragment) fragment;
                // This is the only branch that passes an extra argument, 12, along with the
                // holder.
                return new n0_2(this.delegate, 12);
            default:
                RatingsFragment ratingsFragment = (RatingsFragment) fragment;
                return new ActionRouter(this.delegate);
        }
    }
}
