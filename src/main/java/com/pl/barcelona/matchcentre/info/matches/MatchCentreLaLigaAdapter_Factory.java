/*
 * Builds MatchCentreLaLigaAdapter instances for Dagger. It keeps a provider of SimpleDateFormat,
 * and on each get call it asks that provider for a format and passes it to the adapter
 * constructor. Every get therefore returns a new adapter.
 */
package com.pl.barcelona.matchcentre.info.matches;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class MatchCentreLaLigaAdapter_Factory implements Factory<MatchCentreLaLigaAdapter> {
    private final Provider<SimpleDateFormat> simpleDateFormatProvider;

    public MatchCentreLaLigaAdapter_Factory(Provider<SimpleDateFormat> provider) {
        this.simpleDateFormatProvider = provider;
    }

    @Override
    public MatchCentreLaLigaAdapter get() {
        return newInstance(this.simpleDateFormatProvider.get());
    }

    public static MatchCentreLaLigaAdapter_Factory create(Provider<SimpleDateFormat> provider) {
        return new MatchCentreLaLigaAdapter_Factory(provider);
    }

    public static MatchCentreLaLigaAdapter newInstance(SimpleDateFormat simpleDateFormat) {
        return new MatchCentreLaLigaAdapter(simpleDateFormat);
    }
}
