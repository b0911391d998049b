/*
 * Builds one of three service objects on demand from five providers, with the kind value fixed at
 * construction deciding which. Each get call reads all five providers in field order and passes
 * their results, cast to the types that kind expects, as the five constructor arguments in that
 * same order. Kind 0 produces a ClipPagerHandler, kind 1 an InteractionServices and any other kind
 * a ClipRepositoryImpl.
 */
package clip3;

import app.di2.EventFlow;
import app.di2.FetchEventEmitter;
import app.providers.Provider2;
import app.providers.Provider3;
import app.settings.SettingsRepository2;
import app.stories.ClipPreferences;
import app.stories.PlaybackState;
import app.stories.PollIdentity;
import app.stories.StatusRepository;
import storyteller.prefs.PreferenceService;
import app.storyteller.SearchAuthorizedApiService;
import storyteller.prefs.StorytellerDependencies;
import app.storyteller.interactions.InteractionServices;
import app.clips3.ClipRepositoryImpl;
import app.clips3.ClipsApi;

import com.torsano.domain.usecases.attributes.StorytellerUserAttributes;

import kotlinx.coroutines.x;

public final class ModuleFactory implements Provider2 {
   public final int kind;
   /**
    * Field names fit only some kinds: each provider's expected type changes with kind, so the
    * first provider must supply a FetchEventEmitter, a PreferenceService or a ClipsApi.
    */
   public final Provider3 repositoryProvider;
   public final Provider3 profileProvider;
   public final Provider3 attributesProvider;
   public final Provider3 clientProvider;
   public final Provider3 coroutineProvider;

   public ModuleFactory(Provider3 repositoryProvider, Provider3 profileProvider, Provider3 attributesProvider, Provider3 clientProvider, Provider3 coroutineProvider, int kind) {
      this.kind = kind;
      this.repositoryProvider = repositoryProvider;
      this.profileProvider = profileProvider;
      this.attributesProvider = attributesProvider;
      this.clientProvider = clientProvider;
      this.coroutineProvider = coroutineProvider;
   }

   @Override
   public final Object get() {
      // Providers are read again on every call and the result is always a newly constructed
      // object; a provider returning the wrong type for the current kind fails with
      // ClassCastException at its cast.
      switch(this.kind) {
      case 0:
         FetchEventEmitter emitter = (FetchEventEmitter)this.repositoryProvider.get();
         EventFlow eventFlow = (EventFlow)this.profileProvider.get();
         BracketData bracketData = (BracketData)this.attributesProvider.get();
         OpenTicketUrl openTicketUrl = (OpenTicketUrl)this.clientProvider.get();
         x scope = (x)this.coroutineProvider.get();
         return new ClipPagerHandler(emitter, eventFlow, bracketData, openTicketUrl, scope);
      case 1:
         PreferenceService preferenceService = (PreferenceService)this.repositoryProvider.get();
         StatusRepository statusRepository = (StatusRepository)this.profileProvider.get();
         PollIdentity pollIdentity = (PollIdentity)this.attributesProvider.get();
         PlaybackState playbackState = (PlaybackState)this.clientProvider.get();
         ClipPreferences clipPreferences = (ClipPreferences)this.coroutineProvider.get();
         return new InteractionServices(preferenceService, statusRepository, pollIdentity, playbackState, clipPreferences);
      // Any kind other than 0 and 1 reaches here, so an unexpected kind value builds a repository
      // rather than failing.
      default:
         ClipsApi clipsApi = (ClipsApi)this.repositoryProvider.get();
         SearchAuthorizedApiService apiService = (SearchAuthorizedApiService)this.profileProvider.get();
         StorytellerUserAttributes attributes = (StorytellerUserAttributes)this.attributesProvider.get();
         StorytellerDependencies dependencies = (StorytellerDependencies)this.clientProvider.get();
         SettingsRepository2 settingsRepository = (SettingsRepository2)this.coroutineProvider.get();
         return new ClipRepositoryImpl(clipsApi, apiService, attributes, dependencies, settingsRepository);
      }
   }
}
