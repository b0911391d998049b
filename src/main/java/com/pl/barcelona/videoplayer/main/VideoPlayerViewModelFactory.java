/*
 * Builds a fresh VideoPlayerViewModel each time get is called, pulling all seventeen constructor
 * arguments from the providers it was given. The providers are held as public final fields and
 * read in one fixed order, and each result is cast to the type the view model expects at that
 * position. Field names do not describe what the providers return: trackingProvider yields the
 * ReactionsStore, settingsProvider the WatchlistUseCase and reporterProvider the SsoHolder, so
 * match providers by position, not by name.
 */
package com.pl.barcelona.videoplayer.main;

import analytics.AnalyticsModule;
import analytics.ClapAnalytics;

import api.response.SchedulerProvider;
import config.ConfigProvider;
import factories.UseCaseFactory;
import inject.InstanceProvider;
import injection.SwitchingProvider;
import app.injection.WatchlistUseCase;
import providers.ProviderFactory;
import reactions.domain.ReactionsController;
import reactions.domain.ReactionsStore;
import app.recommendation.RecommendedForYouController;
import schedulers.SchedulerModule;
import settings.SettingsSwitchingProvider;
import sso.SsoHolder;
import app.analytics3.VideoAnalyticsTracker;
import user.UserRepositoryBus;
import user.UserSchedulerHolder;

import com.pl.barcelona.domain.playlist.PlaylistWatchlistDependencies;
import com.pl.barcelona.domain.reactions.CanUserReactUseCase;
import com.pl.barcelona.domain.videos.GetVideoTokenUseCase;
import com.pl.barcelona.domain.videos.GetVideosWithWatchListUseCase;
import com.pl.barcelona.domain.videos.UserRepositoryHolder;
import com.pl.barcelona.domain.videos.VideosRepositoryHolder;
import com.pl.barcelona.domain.videos.VideosSchedulingUseCase;

public final class VideoPlayerViewModelFactory implements InstanceProvider {
  public final ProviderFactory videoProvider;
  public final SwitchingProvider videoListProvider;
  public final SettingsSwitchingProvider trackingProvider;
  public final SettingsSwitchingProvider reactionsProvider;
  public final SettingsSwitchingProvider analyticsProvider;
  public final SwitchingProvider settingsProvider;
  public final UseCaseFactory videoDetailsProvider;
  public final ProviderFactory playlistProvider;
  public final ProviderFactory videoStatusProvider;
  public final AnalyticsModule contentProvider;
  public final UseCaseFactory videoFetchProvider;
  public final SwitchingProvider loaderProvider;
  public final SwitchingProvider castProvider;
  public final ConfigProvider adProvider;
  public final UseCaseFactory stringsProvider;
  public final SchedulerModule ratingProvider;
  public final UseCaseFactory reporterProvider;

  /**
   * The parameter order here must line up with the cast order in get, because swapping two
   * providers of the same declared type compiles but hands the view model the wrong dependency or
   * fails with a ClassCastException.
   */
  public VideoPlayerViewModelFactory(ProviderFactory videoProvider,
      SwitchingProvider videoListProvider, SettingsSwitchingProvider trackingProvider,
      SettingsSwitchingProvider reactionsProvider,
      SettingsSwitchingProvider analyticsProvider, SwitchingProvider settingsProvider,
      UseCaseFactory videoDetailsProvider, ProviderFactory playlistProvider,
      ProviderFactory videoStatusProvider, AnalyticsModule contentProvider,
      UseCaseFactory videoFetchProvider, SwitchingProvider loaderProvider,
      SwitchingProvider castProvider, ConfigProvider adProvider,
      UseCaseFactory stringsProvider, SchedulerModule ratingProvider,
      UseCaseFactory reporterProvider) {
    this.videoProvider = videoProvider;
    this.videoListProvider = videoListProvider;
    this.trackingProvider = trackingProvider;
    this.reactionsProvider = reactionsProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.videoDetailsProvider = videoDetailsProvider;
    this.playlistProvider = playlistProvider;
    this.videoStatusProvider = videoStatusProvider;
    this.contentProvider = contentProvider;
    this.videoFetchProvider = videoFetchProvider;
    this.loaderProvider = loaderProvider;
    this.castProvider = castProvider;
    this.adProvider = adProvider;
    this.stringsProvider = stringsProvider;
    this.ratingProvider = ratingProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public final Object get() {
    // Each provider's get is called in argument order, left to right, on every call, and a
    // provider that returns an object of another type throws ClassCastException here. In full,
    // videoProvider, videoListProvider, trackingProvider, reactionsProvider and analyticsProvider
    // give the videos-with-watchlist use case, the scheduling use case, the reactions store, the
    // can-react use case and the reactions controller, while castProvider gives the analytics
    // tracker and adProvider the clap analytics.
    return new VideoPlayerViewModel((GetVideosWithWatchListUseCase) videoProvider.get(), (VideosSchedulingUseCase) videoListProvider.get(), (ReactionsStore) trackingProvider.get(), (CanUserReactUseCase) reactionsProvider.get(), (ReactionsController) analyticsProvider.get(), (WatchlistUseCase) settingsProvider.get(), (VideosRepositoryHolder) videoDetailsProvider.get(), (PlaylistWatchlistDependencies) playlistProvider.get(), (GetVideoTokenUseCase) videoStatusProvider.get(), (UserSchedulerHolder) contentProvider.get(), (UserRepositoryHolder) videoFetchProvider.get(), (UserRepositoryBus) loaderProvider.get(), (VideoAnalyticsTracker) castProvider.get(), (ClapAnalytics) adProvider.get(), (RecommendedForYouController) stringsProvider.get(), (SchedulerProvider) ratingProvider.get(), (SsoHolder) reporterProvider.get());
  }
}
