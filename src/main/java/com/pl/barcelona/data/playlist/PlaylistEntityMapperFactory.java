/*
 * Supplies PlaylistEntityMapper instances for Dagger from seven providers: the promo, video, news
 * article, photo, CMS date, reference and sponsor mappers. The constructor and create only store
 * the providers and resolve nothing. Each get() call pulls one value from every provider and
 * passes them, in a fixed order, to newInstance. newInstance calls the PlaylistEntityMapper
 * constructor, so every get() returns a new mapper built from whatever the providers hand out at
 * that moment.
 */
package com.pl.barcelona.data.playlist;

import dagger.internal.Factory;

import app.factory2.PhotosMapper;
import com.pl.barcelona.data.common.CmsDateMapper;
import com.pl.barcelona.data.common.ReferenceMapper;
import com.pl.barcelona.data.common.SponsorMapper;
import com.pl.barcelona.data.news.NewsArticleMapper;
import com.pl.barcelona.data.promo.PromoEntityMapper;
import com.pl.barcelona.data.videos.VideoMapper;

import javax.inject.Provider;

public final class PlaylistEntityMapperFactory implements Factory<PlaylistEntityMapper> {

  /**
   * Providers are held instead of values, so each dependency is looked up only when get() runs,
   * and again on every later call.
   */
  private final Provider<PromoEntityMapper> promoEntityMapperProvider;

  private final Provider<VideoMapper> videoEntityMapperProvider;

  private final Provider<NewsArticleMapper> newsArticleEntityMapperProvider;

  private final Provider<PhotosMapper> photoEntityMapperProvider;

  private final Provider<CmsDateMapper> dateTimeMapperProvider;

  private final Provider<ReferenceMapper> referenceEntityMapperProvider;

  private final Provider<SponsorMapper> sponsorEntityMapperProvider;

  public PlaylistEntityMapperFactory(Provider<PromoEntityMapper> promoEntityMapperProvider,
      Provider<VideoMapper> videoEntityMapperProvider,
      Provider<NewsArticleMapper> newsArticleEntityMapperProvider,
      Provider<PhotosMapper> photoEntityMapperProvider,
      Provider<CmsDateMapper> dateTimeMapperProvider,
      Provider<ReferenceMapper> referenceEntityMapperProvider,
      Provider<SponsorMapper> sponsorEntityMapperProvider) {
    this.promoEntityMapperProvider = promoEntityMapperProvider;
    this.videoEntityMapperProvider = videoEntityMapperProvider;
    this.newsArticleEntityMapperProvider = newsArticleEntityMapperProvider;
    this.photoEntityMapperProvider = photoEntityMapperProvider;
    this.dateTimeMapperProvider = dateTimeMapperProvider;
    this.referenceEntityMapperProvider = referenceEntityMapperProvider;
    this.sponsorEntityMapperProvider = sponsorEntityMapperProvider;
  }

  /**
   * Resolves the seven providers left to right, so a provider that throws stops construction
   * before the later providers are asked.
   */
  @Override
  public PlaylistEntityMapper get() {
    // The argument order must match newInstance and the constructor: promo, video, news, photo,
    // date, reference, sponsor. All seven types differ, so a misordered argument fails to compile
    // rather than wiring the wrong mapper.
    return newInstance(promoEntityMapperProvider.get(), videoEntityMapperProvider.get(), newsArticleEntityMapperProvider.get(), photoEntityMapperProvider.get(), dateTimeMapperProvider.get(), referenceEntityMapperProvider.get(), sponsorEntityMapperProvider.get());
  }

  /**
   * Static entry point used when building the graph. It only wraps the providers in a new factory,
   * and no mapper exists until get() is called.
   */
  public static PlaylistEntityMapperFactory create(
      Provider<PromoEntityMapper> promoEntityMapperProvider,
      Provider<VideoMapper> videoEntityMapperProvider,
      Provider<NewsArticleMapper> newsArticleEntityMapperProvider,
      Provider<PhotosMapper> photoEntityMapperProvider,
      Provider<CmsDateMapper> dateTimeMapperProvider,
      Provider<ReferenceMapper> referenceEntityMapperProvider,
      Provider<SponsorMapper> sponsorEntityMapperProvider) {
    return new PlaylistEntityMapperFactory(promoEntityMapperProvider, videoEntityMapperProvider, newsArticleEntityMapperProvider, photoEntityMapperProvider, dateTimeMapperProvider, referenceEntityMapperProvider, sponsorEntityMapperProvider);
  }

  /**
   * Builds the mapper from ready instances without any provider. get() delegates here, so both
   * paths construct the mapper the same way.
   */
  public static PlaylistEntityMapper newInstance(PromoEntityMapper promoEntityMapper,
      VideoMapper videoMapper, NewsArticleMapper newsArticleMapper, PhotosMapper photoMapper,
      CmsDateMapper dateTimeMapper, ReferenceMapper referenceMapper,
      SponsorMapper sponsorEntityMapper) {
    return new PlaylistEntityMapper(promoEntityMapper, videoMapper, newsArticleMapper, photoMapper, dateTimeMapper, referenceMapper, sponsorEntityMapper);
  }
}
