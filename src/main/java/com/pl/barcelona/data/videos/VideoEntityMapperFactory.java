/*
 * Builds VideoMapper from providers of a CategoryTextResolver, a CmsDateMapper and a
 * SponsorMapper. create stores the providers, and get draws one value from each per call and
 * passes them to newInstance. newInstance calls the VideoMapper constructor with them in the same
 * order.
 */
package com.pl.barcelona.data.videos;

import com.pl.barcelona.data.common.CategoryTextResolver;
import com.pl.barcelona.data.common.CmsDateMapper;
import com.pl.barcelona.data.common.SponsorMapper;

import di.Provider2;

import javax.inject.Provider;

public final class VideoEntityMapperFactory implements Provider2<VideoMapper> {
  /**
   * Typed as CategoryTextResolver; it supplies the mapper's first argument.
   */
  private final Provider<CategoryTextResolver> categoryHelperProvider;

  private final Provider<CmsDateMapper> dateTimeMapperProvider;

  private final Provider<SponsorMapper> sponsorEntityMapperProvider;

  public VideoEntityMapperFactory(Provider<CategoryTextResolver> categoryHelperProvider,
      Provider<CmsDateMapper> dateTimeMapperProvider,
      Provider<SponsorMapper> sponsorEntityMapperProvider) {
    this.categoryHelperProvider = categoryHelperProvider;
    this.dateTimeMapperProvider = dateTimeMapperProvider;
    this.sponsorEntityMapperProvider = sponsorEntityMapperProvider;
  }

  @Override
  public VideoMapper get() {
    // Returns a new VideoMapper per call; reuse depends on the providers' own scope.
    return newInstance(categoryHelperProvider.get(), dateTimeMapperProvider.get(), sponsorEntityMapperProvider.get());
  }

  public static VideoEntityMapperFactory create(
      Provider<CategoryTextResolver> categoryHelperProvider,
      Provider<CmsDateMapper> dateTimeMapperProvider,
      Provider<SponsorMapper> sponsorEntityMapperProvider) {
    return new VideoEntityMapperFactory(categoryHelperProvider, dateTimeMapperProvider, sponsorEntityMapperProvider);
  }

  public static VideoMapper newInstance(CategoryTextResolver categoryHelper,
      CmsDateMapper dateTimeMapper, SponsorMapper sponsorEntityMapper) {
    return new VideoMapper(categoryHelper, dateTimeMapper, sponsorEntityMapper);
  }
}
