/*
 * Fills a MatchCentreStatsFragment's injected fields from ten providers: the navigator, the
 * presenter, a videos adapter stored as widgetAdapter, six stats widgets and a list decoration.
 * The constructor or create records the providers, and injectMembers then pulls one value from
 * each and writes it into the fragment. Every field is set only after that call. Fields are
 * written directly, which requires them to be reachable from this package.
 */
package com.pl.barcelona.matchcentre.info.stats;

import dagger.MembersInjector;

import com.pl.barcelona.core.Navigator;
import com.pl.barcelona.core.view.VerticalEdgeDecoration;
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsFormWidget;
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsHeadToHeadWidget;
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsHeaderWidget;
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsLastMeetingsWidget;
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsStandingsWidget;
import com.pl.barcelona.matchcentre.info.stats.widget.McStatsWidget;

import javax.inject.Provider;

import widget.adapter.VideosAdapter;

public final class MatchCentreStatsFragment_MembersInjector implements MembersInjector<MatchCentreStatsFragment> {
    /**
     * Providers for the six widgets, one per widget type, each read once per injectMembers call.
     */
    private final Provider<McStatsFormWidget> mcStatsFormWidgetProvider;
    private final Provider<McStatsHeadToHeadWidget> mcStatsHeadToHeadWidgetProvider;
    private final Provider<McStatsHeaderWidget> mcStatsHeaderWidgetProvider;
    private final Provider<McStatsLastMeetingsWidget> mcStatsLastMeetingsWidgetProvider;
    private final Provider<McStatsStandingsWidget> mcStatsStandingsWidgetProvider;
    private final Provider<McStatsWidget> mcStatsWidgetProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<MatchCentreStatsPresenter> matchCentreStatsPresenterProvider;
    private final Provider<VerticalEdgeDecoration> verticalEdgeDecoratorProvider;
    private final Provider<VideosAdapter> widgetAdapterProvider;

    /**
     * Parameter order is navigator, presenter, videos adapter, header, stats, standings,
     * head-to-head, last meetings, form, decoration, which is not the field declaration order.
     * Each provider has a distinct generic type, so passing them in the wrong order fails to
     * compile rather than swapping values.
     */
    public MatchCentreStatsFragment_MembersInjector(Provider<Navigator> provider, Provider<MatchCentreStatsPresenter> provider2, Provider<VideosAdapter> provider3, Provider<McStatsHeaderWidget> provider4, Provider<McStatsWidget> provider5, Provider<McStatsStandingsWidget> provider6, Provider<McStatsHeadToHeadWidget> provider7, Provider<McStatsLastMeetingsWidget> provider8, Provider<McStatsFormWidget> provider9, Provider<VerticalEdgeDecoration> provider10) {
        this.navigatorProvider = provider;
        this.matchCentreStatsPresenterProvider = provider2;
        this.widgetAdapterProvider = provider3;
        this.mcStatsHeaderWidgetProvider = provider4;
        this.mcStatsWidgetProvider = provider5;
        this.mcStatsStandingsWidgetProvider = provider6;
        this.mcStatsHeadToHeadWidgetProvider = provider7;
        this.mcStatsLastMeetingsWidgetProvider = provider8;
        this.mcStatsFormWidgetProvider = provider9;
        this.verticalEdgeDecoratorProvider = provider10;
    }

    /**
     * Static way to build the injector, taking providers in the constructor's order.
     */
    public static MembersInjector<MatchCentreStatsFragment> create(Provider<Navigator> provider, Provider<MatchCentreStatsPresenter> provider2, Provider<VideosAdapter> provider3, Provider<McStatsHeaderWidget> provider4, Provider<McStatsWidget> provider5, Provider<McStatsStandingsWidget> provider6, Provider<McStatsHeadToHeadWidget> provider7, Provider<McStatsLastMeetingsWidget> provider8, Provider<McStatsFormWidget> provider9, Provider<VerticalEdgeDecoration> provider10) {
        return new MatchCentreStatsFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Reads every provider again on each call, so calling it twice on one fragment overwrites all
     * ten fields with whatever the providers return then.
     */
    @Override
    public void injectMembers(MatchCentreStatsFragment matchCentreStatsFragment) {
        // The navigator comes first and is assigned inline; every other field goes through its
        // static helper.
        matchCentreStatsFragment.navigator = (Navigator) this.navigatorProvider.get();
        // Then come the presenter, the videos adapter and the header, stats, standings,
        // head-to-head, last meetings and form widgets, with the decoration last. If a provider
        // throws, the fields after it stay unset.
        injectMatchCentreStatsPresenter(matchCentreStatsFragment, this.matchCentreStatsPresenterProvider.get());
        injectWidgetAdapter(matchCentreStatsFragment, this.widgetAdapterProvider.get());
        injectMcStatsHeaderWidget(matchCentreStatsFragment, this.mcStatsHeaderWidgetProvider.get());
        injectMcStatsWidget(matchCentreStatsFragment, this.mcStatsWidgetProvider.get());
        injectMcStatsStandingsWidget(matchCentreStatsFragment, this.mcStatsStandingsWidgetProvider.get());
        injectMcStatsHeadToHeadWidget(matchCentreStatsFragment, this.mcStatsHeadToHeadWidgetProvider.get());
        injectMcStatsLastMeetingsWidget(matchCentreStatsFragment, this.mcStatsLastMeetingsWidgetProvider.get());
        injectMcStatsFormWidget(matchCentreStatsFragment, this.mcStatsFormWidgetProvider.get());
        injectVerticalEdgeDecorator(matchCentreStatsFragment, this.verticalEdgeDecoratorProvider.get());
    }

    /**
     * Each static helper writes one field with no other effect, so it can set that dependency
     * alone on an existing fragment.
     */
    public static void injectMatchCentreStatsPresenter(MatchCentreStatsFragment matchCentreStatsFragment, MatchCentreStatsPresenter matchCentreStatsPresenter) {
        matchCentreStatsFragment.matchCentreStatsPresenter = matchCentreStatsPresenter;
    }

    /**
     * The field is named widgetAdapter but receives the videos adapter.
     */
    public static void injectWidgetAdapter(MatchCentreStatsFragment matchCentreStatsFragment, VideosAdapter videosAdapter) {
        matchCentreStatsFragment.widgetAdapter = videosAdapter;
    }

    public static void injectMcStatsHeaderWidget(MatchCentreStatsFragment matchCentreStatsFragment, McStatsHeaderWidget mcStatsHeaderWidget) {
        matchCentreStatsFragment.mcStatsHeaderWidget = mcStatsHeaderWidget;
    }

    public static void injectMcStatsWidget(MatchCentreStatsFragment matchCentreStatsFragment, McStatsWidget mcStatsWidget) {
        matchCentreStatsFragment.mcStatsWidget = mcStatsWidget;
    }

    public static void injectMcStatsStandingsWidget(MatchCentreStatsFragment matchCentreStatsFragment, McStatsStandingsWidget mcStatsStandingsWidget) {
        matchCentreStatsFragment.mcStatsStandingsWidget = mcStatsStandingsWidget;
    }

    public static void injectMcStatsHeadToHeadWidget(MatchCentreStatsFragment matchCentreStatsFragment, McStatsHeadToHeadWidget mcStatsHeadToHeadWidget) {
        matchCentreStatsFragment.mcStatsHeadToHeadWidget = mcStatsHeadToHeadWidget;
    }

    public static void injectMcStatsLastMeetingsWidget(MatchCentreStatsFragment matchCentreStatsFragment, McStatsLastMeetingsWidget mcStatsLastMeetingsWidget) {
        matchCentreStatsFragment.mcStatsLastMeetingsWidget = mcStatsLastMeetingsWidget;
    }

    public static void injectMcStatsFormWidget(MatchCentreStatsFragment matchCentreStatsFragment, McStatsFormWidget mcStatsFormWidget) {
        matchCentreStatsFragment.mcStatsFormWidget = mcStatsFormWidget;
    }

    /**
     * Sets the item decoration that the fragment keeps as verticalEdgeDecorator; injectMembers
     * calls this after all the widget helpers.
     */
    public static void injectVerticalEdgeDecorator(MatchCentreStatsFragment matchCentreStatsFragment, VerticalEdgeDecoration verticalEdgeDecoration) {
        matchCentreStatsFragment.verticalEdgeDecorator = verticalEdgeDecoration;
    }
}
