/*
 * Builds SelriTiaAdapter instances for injection. Each get() asks both providers for a value at
 * call time and hands them to newInstance, which calls the adapter constructor with the date
 * format first and the URLs second.
 */
package com.pl.barcelona.matchcentre.info.selritia;

import com.pl.barcelona.data.common.AppUrls;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class SelriTiaAdapter_Factory implements Factory<SelriTiaAdapter> {
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<AppUrls> urlProvider;

  public SelriTiaAdapter_Factory(Provider<SimpleDateFormat> simpleDateFormatProvider, Provider<AppUrls> urlProvider) {
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public SelriTiaAdapter get() {
    return newInstance(simpleDateFormatProvider.get(), urlProvider.get());
  }

  public static SelriTiaAdapter_Factory create(Provider<SimpleDateFormat> simpleDateFormatProvider, Provider<AppUrls> urlProvider) {
    return new SelriTiaAdapter_Factory(simpleDateFormatProvider, urlProvider);
  }

  /**
   * Bypasses the providers, so a caller that already holds both values can build an adapter
   * directly.
   */
  public static SelriTiaAdapter newInstance(SimpleDateFormat simpleDateFormat, AppUrls url) {
    return new SelriTiaAdapter(simpleDateFormat, url);
  }
}
