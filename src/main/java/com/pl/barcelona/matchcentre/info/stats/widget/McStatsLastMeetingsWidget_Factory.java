/*
 * Dagger factory that builds a McStatsLastMeetingsWidget around a ResultsAdapter taken from the
 * held provider. newInstance() skips the provider for callers that already hold an adapter.
 */
package com.pl.barcelona.matchcentre.info.stats.widget;

import dagger.internal.Factory;

import com.pl.barcelona.matches.results.ResultsAdapter;

import javax.inject.Provider;

public final class McStatsLastMeetingsWidget_Factory implements Factory {
  private final Provider resultsAdapterProvider;

  public McStatsLastMeetingsWidget_Factory(Provider resultsAdapterProvider) {
    this.resultsAdapterProvider = resultsAdapterProvider;
  }

  @Override
  public McStatsLastMeetingsWidget get() {
    // One provider lookup per widget: whether widgets share an adapter depends on the provider's
    // scope. A wrong type throws ClassCastException.
    return newInstance((ResultsAdapter) resultsAdapterProvider.get());
  }

  public static McStatsLastMeetingsWidget_Factory create(Provider resultsAdapterProvider) {
    return new McStatsLastMeetingsWidget_Factory(resultsAdapterProvider);
  }

  public static McStatsLastMeetingsWidget newInstance(ResultsAdapter resultsAdapter) {
    return new McStatsLastMeetingsWidget(resultsAdapter);
  }
}
