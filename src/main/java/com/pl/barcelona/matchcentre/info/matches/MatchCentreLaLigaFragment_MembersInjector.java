/*
 * Fills a MatchCentreLaLigaFragment's injected fields from five providers: the navigator, the
 * presenter, the matches adapter, the standings adapter and the list decoration. injectMembers
 * pulls one value from each provider and writes it straight into the fragment. Those fields must
 * therefore be reachable from this package, and the fragment holds them only after this call has
 * run.
 */
package com.pl.barcelona.matchcentre.info.matches;

import dagger.MembersInjector;

import com.pl.barcelona.core.Navigator;
import com.pl.barcelona.core.view.VerticalEdgeDecoration;
import com.pl.barcelona.matches.standings.StandingsAdapter;

import javax.inject.Provider;

public final class MatchCentreLaLigaFragment_MembersInjector implements MembersInjector<MatchCentreLaLigaFragment> {
    private final Provider<MatchCentreLaLigaAdapter> matchCentreMatchesAdapterProvider;
    private final Provider<MatchCentreLaLigaPresenter> matchCentreLaLigaPresenterProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<StandingsAdapter> standingsAdapterProvider;
    private final Provider<VerticalEdgeDecoration> verticalEdgeDecoratorProvider;

    /**
     * Parameters arrive in the order navigator, presenter, matches adapter, standings adapter,
     * decoration. This differs from the field declaration order, and callers must pass providers
     * in this order.
     */
    public MatchCentreLaLigaFragment_MembersInjector(Provider<Navigator> provider, Provider<MatchCentreLaLigaPresenter> provider2, Provider<MatchCentreLaLigaAdapter> provider3, Provider<StandingsAdapter> provider4, Provider<VerticalEdgeDecoration> provider5) {
        this.navigatorProvider = provider;
        this.matchCentreLaLigaPresenterProvider = provider2;
        this.matchCentreMatchesAdapterProvider = provider3;
        this.standingsAdapterProvider = provider4;
        this.verticalEdgeDecoratorProvider = provider5;
    }

    /**
     * Static entry point that takes providers in the same order as the constructor and wraps them
     * in a new injector.
     */
    public static MembersInjector<MatchCentreLaLigaFragment> create(Provider<Navigator> provider, Provider<MatchCentreLaLigaPresenter> provider2, Provider<MatchCentreLaLigaAdapter> provider3, Provider<StandingsAdapter> provider4, Provider<VerticalEdgeDecoration> provider5) {
        return new MatchCentreLaLigaFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public void injectMembers(MatchCentreLaLigaFragment matchCentreLaLigaFragment) {
        // The navigator is assigned directly. The other four go through the static inject helpers
        // below, in the order presenter, matches adapter, standings adapter, decoration.
        matchCentreLaLigaFragment.navigator = (Navigator) this.navigatorProvider.get();
        injectMatchCentreLaLigaPresenter(matchCentreLaLigaFragment, this.matchCentreLaLigaPresenterProvider.get());
        injectMatchCentreMatchesAdapter(matchCentreLaLigaFragment, this.matchCentreMatchesAdapterProvider.get());
        injectStandingsAdapter(matchCentreLaLigaFragment, this.standingsAdapterProvider.get());
        injectVerticalEdgeDecorator(matchCentreLaLigaFragment, this.verticalEdgeDecoratorProvider.get());
    }

    /**
     * Each static helper sets one field and nothing else, so a single dependency can be set on a
     * fragment without touching the others.
     */
    public static void injectMatchCentreLaLigaPresenter(MatchCentreLaLigaFragment matchCentreLaLigaFragment, MatchCentreLaLigaPresenter matchCentreLaLigaPresenter) {
        matchCentreLaLigaFragment.matchCentreLaLigaPresenter = matchCentreLaLigaPresenter;
    }

    public static void injectMatchCentreMatchesAdapter(MatchCentreLaLigaFragment matchCentreLaLigaFragment, MatchCentreLaLigaAdapter matchCentreLaLigaAdapter) {
        matchCentreLaLigaFragment.matchCentreMatchesAdapter = matchCentreLaLigaAdapter;
    }

    public static void injectStandingsAdapter(MatchCentreLaLigaFragment matchCentreLaLigaFragment, StandingsAdapter standingsAdapter) {
        matchCentreLaLigaFragment.standingsAdapter = standingsAdapter;
    }

    public static void injectVerticalEdgeDecorator(MatchCentreLaLigaFragment matchCentreLaLigaFragment, VerticalEdgeDecoration verticalEdgeDecoration) {
        matchCentreLaLigaFragment.verticalEdgeDecorator = verticalEdgeDecoration;
    }
}
