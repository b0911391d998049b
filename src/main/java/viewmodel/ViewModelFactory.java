/*
 * Builds view models for androidx's ViewModelProvider in one of two modes fixed by the constructor
 * used. The kind-0 constructor stores a ProviderHolder, and create builds an OnboardingViewModel
 * from date, extra, isAdFree and the map, plus the PreferenceService from uiProvider. The kind-1
 * constructor stores a DependencyGraph, and create builds a StoryPageViewModel, making its caches,
 * preference holders and action manager from graph services on each call. The fields are typed
 * loosely, so each branch casts holder, extra and trackingMode back to the types its constructor
 * accepted.
 */
package viewmodel;

import app.ads2.StorytellerDataSource;
import app.di2.LoadingManager;
import app.di5.Dependencies;
import app.di2.EventFlow;
import app.feed.PreferenceHolder;
import app.feed.PreferenceHolderAlt;
import app.logging2.Logger2;
import di.DependencyGraph;
import app.clip.remote.ClipApi;
import app.clips2.ClipCollectionChecker;
import app.clips2.ClipDescriptionChecker;
import app.di2.AppContextHolder;
import com.torsano.ui.compose.components.cards.ActionManager;
import okhttp3.OkHttpClient;
import app.pager.StoryPageViewModel;
import app.pager.StoryViewModel;
import downloads.TrackingCache;
import app.ui.sheet.WebViewContainerCache;
import com.torsano.domain.entities.PlaybackMode;
import customviews.StoryPlayer;
import storyteller.prefs.PreferenceService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.HashMap;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   /**
    * 1 from the first constructor, 0 from the second; create switches on it.
    */
   public final int kind;
   public final Object holder;
   public final String date;
   public final Object extra;
   public final Dependencies isAdFree;
   /**
    * Holds either a PlaybackMode or a HashMap, both Serializable; the branch chosen by kind casts
    * it back.
    */
   public final Serializable trackingMode;

   public ViewModelFactory(DependencyGraph component, String date, StoryViewModel extra, PlaybackMode trackingMode, Dependencies isAdFree) {
      this.kind = 1;
      this.holder = component;
      this.date = date;
      this.extra = extra;
      this.trackingMode = trackingMode;
      this.isAdFree = isAdFree;
   }
   public ViewModelFactory(ProviderHolder holder, String date, StorytellerDataSource extra, Dependencies isAdFree, HashMap trackingMode) {
      this.kind = 0;
      this.holder = holder;
      this.date = date;
      this.extra = extra;
      this.isAdFree = isAdFree;
      this.trackingMode = trackingMode;
   }

   // kind 0 builds the category view model, any other kind the story page view model
   @Override
   public final ViewModel create(Class modelClass) {
      // modelClass is not read, so the returned type follows kind alone.
      switch (this.kind) {
         case 0 -> {
            ProviderSet providers = ((ProviderHolder) this.holder).dependencies;
            EventFlow eventFlow = (EventFlow) providers.dataProvider.get();
            StoryPlayer storyPlayer = (StoryPlayer) providers.domainProvider.get();
            // uiProvider must supply a PreferenceService, or this cast throws ClassCastException.
            PreferenceService preferenceService = (PreferenceService) providers.uiProvider.get();
            return new OnboardingViewModel(
                    this.date,
                    (StorytellerDataSource) this.extra,
                    this.isAdFree,
                    (HashMap) this.trackingMode,
                    preferenceService
            );
        } default -> {
            // The holder is the SDK's graph: the story page's services are its singletons, or
            // built on them here.
            DependencyGraph providers = (DependencyGraph) this.holder;
             LoadingManager loadingManager = providers.getLoadingManager().get();
             Logger2 logger = providers.getLoggingService().get();
             // A new TrackingCache, a WebViewContainerCache with its own OkHttpClient, and new
             // preference holders are made on every create call.
             TrackingCache trackingCache = new TrackingCache(providers.getContext(), logger);
             WebViewContainerCache webViewContainerCache = new WebViewContainerCache(providers.getContext(), new OkHttpClient(), logger);
             PreferenceHolderAlt preferenceHolderAlt = new PreferenceHolderAlt(providers.getPrefsService().get());
             PreferenceHolder preferenceHolder = new PreferenceHolder(providers.getPrefsService().get());
             // The description checker calls a ClipApi implementation that Retrofit generates from
             // the graph's Retrofit instance; the collection checker uses the graph's repository
             // factory.
             ActionManager cardsComponent = new ActionManager(new AppContextHolder(providers.getContext()), logger,
                     new ClipDescriptionChecker(providers.getRetrofit().get().create(ClipApi.class)),
                     new ClipCollectionChecker(providers.getRepositoryFactory().get()));
             return new StoryPageViewModel(this.date, (StoryViewModel) this.extra, (PlaybackMode) this.trackingMode, this.isAdFree,
                     loadingManager, trackingCache, logger, webViewContainerCache, preferenceHolderAlt, preferenceHolder, cardsComponent);
        }

      }
   }
}
