package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads2.StorytellerDataSource
import app.di5.Dependencies
import di.DependencyGraph
import storyteller.prefs.PreferenceService
import storyteller.prefs.PrefsService

/** What the onboarding screen is told: close, the instructions having been read or skipped. */
sealed class OnboardingEvent

object OnboardingFinished : OnboardingEvent()

object OnboardingSkipped : OnboardingEvent()

/**
 * The player's gesture instructions, shown once before the story [storyId] opens: starting the
 * player marks them seen for the user, so the story pager does not show them again.
 */
class OnboardingViewModel(
    val storyId: String,
    val dataSource: StorytellerDataSource,
    val appComponent: Dependencies,
    val analyticsContext: HashMap<*, *>?,
    private val preferenceService: PreferenceService,
) : ViewModel() {
    val events = MutableLiveData<OnboardingEvent>()

    fun onStartClicked() {
        (preferenceService as PrefsService).userPrefs.edit()
            .putBoolean("StorytellerUserPref.PREFS_KEY_ONBOARDING", true).apply()
        events.value = OnboardingFinished
    }

    companion object {
        fun createFactory(
            viewModelFactory: DependencyGraph,
            storyId: String,
            dataSource: StorytellerDataSource,
            scopeContainer: Dependencies,
            analyticsContext: HashMap<*, *>?,
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                OnboardingViewModel(storyId, dataSource, scopeContainer, analyticsContext, viewModelFactory.prefsService.get())
            }
        }
    }
}
