/*
 * Keeps reels state (the last viewed clip id and the time last in reels) in StorytellerPreferences
 * and initializes the Storyteller SDK. The getters and setters pass straight through to the
 * preferences. verifyStorytellerInit reads the user id and environment when it is called, then, on
 * subscription, emits one Outcome and completes, on schedulers from ioToMainFlowable.
 */
package com.pl.barcelona.data.storyteller

import com.pl.barcelona.data.R
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.StorytellerPreferences
import com.pl.barcelona.domain.extensions.ioToMainFlowable
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserInput
import api.response.ExceptionError
import api.response.Failure
import api.response.Outcome
import api.response.ResourceProvider
import api.response.SchedulerProvider
import api.response.Success
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import app.user.ReelsStateStore
import user.UserRepository

class StorytellerRepositoryImpl(
  private var userRepository: UserRepository,
  private val resourceProvider: ResourceProvider,
  private val schedulerProvider: SchedulerProvider,
  private val environmentPreferences: EnvironmentPreferences,
  private val storytellerPreferences: StorytellerPreferences
) : ReelsStateStore {

  override fun getLastViewedClip(): String? = storytellerPreferences.lastViewedClipId
  override fun setLastViewedClip(clipId: String?) {
      storytellerPreferences.lastViewedClipId = clipId
    }

  override fun getTimeLastInReels(): Long = storytellerPreferences.timeLastInReels
  override fun setTimeLastInReels(time: Long) {
      storytellerPreferences.timeLastInReels = time
    }

  override fun verifyStorytellerInit(
    apiKey: String,
    apiKeyQA: String
  ): Flowable<Outcome<Boolean>> {

    // A null nativeId is turned into an empty string by orEmpty.
    val userId = userRepository.userProfile.nativeId.orEmpty()
    // Production means the stored environment equals the production string resource; any other
    // value selects the QA key.
    val isProduction =
      environmentPreferences.environment == resourceProvider.loadString(R.string.settings_environment_production)

    // An SDK failure is emitted as a Failure item with code 0 rather than through onError.
    // Subscribers therefore always receive one item followed by completion.
    return Flowable.create<Outcome<Boolean>>(
      { emitter ->
        if (Storyteller.isInitialized()) {
          // isInitialized is queried a second time here, so the emitted value reflects the SDK
          // state at emission.
          emitter.onNext(Success(Storyteller.isInitialized()))
          emitter.onComplete()
        } else {
          // Outside the production environment the QA key is used
          Storyteller.initialize(
            if (isProduction) apiKey else apiKeyQA,
            StorytellerUserInput(userId),
            onSuccess = {
              emitter.onNext(Success(true))
              emitter.onComplete()
            },
            onFailure = { error ->
              emitter.onNext(Failure(ExceptionError(error, 0)))
              emitter.onComplete()
            }
          )
        }
      },
      BackpressureStrategy.LATEST
    ).ioToMainFlowable(schedulerProvider)
  }
}
