/*
 * Dagger factory that builds a McStatsHeadToHeadWidget from a FootballIdProvider. The id provider
 * is resolved from the held Provider each time get() runs.
 */
package com.pl.barcelona.matchcentre.info.stats.widget;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.FootballIdProvider;

import javax.inject.Provider;

public final class McStatsHeadToHeadWidget_Factory implements Factory {
  private final Provider idProvider;

  public McStatsHeadToHeadWidget_Factory(Provider idProvider) {
    this.idProvider = idProvider;
  }

  @Override
  public McStatsHeadToHeadWidget get() {
    // Raw Provider result is cast here; anything that is not a FootballIdProvider throws
    // ClassCastException.
    return newInstance((FootballIdProvider) idProvider.get());
  }

  public static McStatsHeadToHeadWidget_Factory create(Provider idProvider) {
    return new McStatsHeadToHeadWidget_Factory(idProvider);
  }

  public static McStatsHeadToHeadWidget newInstance(FootballIdProvider footballIdProvider) {
    return new McStatsHeadToHeadWidget(footballIdProvider);
  }
}
