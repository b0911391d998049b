/*
 * Supplies PromoEntityMapper instances for Dagger from four providers: a reference mapper, a
 * StreamDatesMapper, a sponsor mapper and a PromoLinkItemMapper. Each get() resolves all four and
 * passes them through newInstance to the PromoEntityMapper constructor, so every call builds a new
 * mapper. The constructor and create only hold the providers.
 */
package com.pl.barcelona.data.promo;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.ReferenceMapper;
import com.pl.barcelona.data.common.SponsorMapper;

import javax.inject.Provider;

public final class PromoEntityMapperFactory implements Factory<PromoEntityMapper> {

  private final Provider<ReferenceMapper> referenceEntityMapperProvider;

  /**
   * Despite the field name, this provider yields a StreamDatesMapper, which ends up as the second
   * constructor argument of PromoEntityMapper.
   */
  private final Provider<StreamDatesMapper> metadataEntityMapperProvider;

  private final Provider<SponsorMapper> sponsorEntityMapperProvider;

  /**
   * Its values come from a PromoLinkItemMapper factory, which builds a fresh link mapper each time
   * it is asked.
   */
  private final Provider<PromoLinkItemMapper> linksEntityMapperProvider;

  public PromoEntityMapperFactory(Provider<ReferenceMapper> referenceEntityMapperProvider,
      Provider<StreamDatesMapper> metadataEntityMapperProvider,
      Provider<SponsorMapper> sponsorEntityMapperProvider,
      Provider<PromoLinkItemMapper> linksEntityMapperProvider) {
    this.referenceEntityMapperProvider = referenceEntityMapperProvider;
    this.metadataEntityMapperProvider = metadataEntityMapperProvider;
    this.sponsorEntityMapperProvider = sponsorEntityMapperProvider;
    this.linksEntityMapperProvider = linksEntityMapperProvider;
  }

  /**
   * The four providers are read in declaration order, and the order must match newInstance's
   * parameters.
   */
  @Override
  public PromoEntityMapper get() {
    return newInstance(referenceEntityMapperProvider.get(), metadataEntityMapperProvider.get(), sponsorEntityMapperProvider.get(), linksEntityMapperProvider.get());
  }

  public static PromoEntityMapperFactory create(
      Provider<ReferenceMapper> referenceEntityMapperProvider,
      Provider<StreamDatesMapper> metadataEntityMapperProvider,
      Provider<SponsorMapper> sponsorEntityMapperProvider,
      Provider<PromoLinkItemMapper> linksEntityMapperProvider) {
    return new PromoEntityMapperFactory(referenceEntityMapperProvider, metadataEntityMapperProvider, sponsorEntityMapperProvider, linksEntityMapperProvider);
  }

  /**
   * Builds the mapper from ready instances, and get() routes through here so both paths construct
   * it the same way.
   */
  public static PromoEntityMapper newInstance(ReferenceMapper referenceMapper,
      StreamDatesMapper metadataMapper, SponsorMapper sponsorMapper,
      PromoLinkItemMapper linksPromoLinkItemMapper) {
    return new PromoEntityMapper(referenceMapper, metadataMapper, sponsorMapper, linksPromoLinkItemMapper);
  }
}
