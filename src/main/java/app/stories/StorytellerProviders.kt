/*
 * Builds one story-feature object per id from three providers, first, second and third. Each
 * provider is unwrapped with get() and cast to the type that the chosen constructor needs. Every
 * call to get() constructs a new instance, so nothing is cached between calls. Ids 3 to 6 all
 * build the same UserActivityReporterImpl, and id 7 builds a ClipActivityTracker from the same
 * three inputs. Id 1 and any unlisted id fall through to SearchDependencies.
 */
package app.stories

import api.response.SchedulerProvider
import app.cards.CardApiService
import app.cards.CardFetcher
import app.interactions.ClipActivityTracker
import app.interactions.UserActivityReporterImpl
import app.logging2.Logger2
import app.model.MatchRepository
import app.network3.ApiKeyInterceptor
import app.storyteller.SearchAuthorizedApiService
import app.storyteller.SearchDependencies
import app.clips.data.ClipsRepository
import com.pl.barcelona.domain.quiz.QuizRepository
import com.pl.barcelona.domain.quiz.QuizUseCase
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.ui.util.PlatformType
import interactions.InteractionsDaemon
import interactionservice.InteractionService
import kotlinx.coroutines.CoroutineDispatcher
import app.inject.Provider2
import app.inject.Provider3
import storyteller.prefs.PreferenceService
import storyteller.prefs.ReadStatusService
import storyteller.prefs.StorytellerDependencies

class StorytellerProviders(
      val first: Provider3,
      val second: Provider3,
      val third: Provider3,
      val id: Int
    ) : Provider2 {
      /**
       * Casts run in argument order, so a provider of the wrong type throws ClassCastException
       * before any object is built.
       */
      override fun get(): Any {
        return when(id) {
          // first must yield a ReadStatusService that is also a PrefsService, because
          // InMemoryUserStatusStore casts it again when its lists are built.
          0 -> InMemoryUserStatusStore(first.get() as ReadStatusService, second.get() as ClipPreferences, third.get() as PlaybackState)
          2 -> QuizUseCase(first.get() as MatchRepository, second.get() as QuizRepository, third.get() as SchedulerProvider)
          3 -> {
            val userService = first.get() as StorytellerDependencies
            val interactionService = second.get() as InteractionService
            val interactionsDaemonController = third.get() as InteractionsDaemon
            // The arguments are reordered here: the interaction service from second goes first,
            // then the user service from first.
            UserActivityReporterImpl(interactionService, userService, interactionsDaemonController)
          }
          4 -> {
            val userService = first.get() as StorytellerDependencies
            val interactionService = second.get() as InteractionService
            val interactionsDaemonController = third.get() as InteractionsDaemon
            UserActivityReporterImpl(interactionService, userService, interactionsDaemonController)
          }
          5 -> {
            val userService = first.get() as StorytellerDependencies
            val interactionService = second.get() as InteractionService
            val interactionsDaemonController = third.get() as InteractionsDaemon
            UserActivityReporterImpl(interactionService, userService, interactionsDaemonController)
          }
          6 -> {
            val userService = first.get() as StorytellerDependencies
            val interactionService = second.get() as InteractionService
            val interactionsDaemonController = third.get() as InteractionsDaemon
            UserActivityReporterImpl(interactionService, userService, interactionsDaemonController)
          }
          7 -> {
            val userService = first.get() as StorytellerDependencies
            val interactionService = second.get() as InteractionService
            val interactionsDaemonController = third.get() as InteractionsDaemon
            // This takes the same inputs in the same order as the reporter branches, but builds a
            // different class.
            ClipActivityTracker(interactionService, userService, interactionsDaemonController)
          }
          8 -> ApiKeyInterceptor(first.get() as PreferenceService, second.get() as Logger2, third.get() as PlatformType)
          // This branch and the else branch take the same types from second and third and differ
          // only in the API service that first yields.
          9 -> CardFetcher(first.get() as CardApiService, second.get() as StorytellerUserAttributes, third.get() as StorytellerDependencies)
          else -> SearchDependencies(first.get() as SearchAuthorizedApiService, second.get() as StorytellerUserAttributes, third.get() as StorytellerDependencies)
        }
      }
    }
