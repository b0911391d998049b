package app.settings

import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.settings.entities.Settings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import storyteller.prefs.PreferenceService
import storyteller.prefs.PrefsService

/**
 * The SDK's settings: fetched from the server by [fetchAndSaveSettings], kept in memory and saved
 * in the prefs. Before the first fetch the defaults are served.
 */
class SettingsRepositoryImpl(
    val settingsRepository: SettingsRepository,
    val preferenceService: PreferenceService,
) : SettingsRepository2 {
    private val lock = Mutex()

    @Volatile
    private var settings: Settings? = null

    override fun loadSettings(): Settings = settings ?: Settings.DEFAULT

    fun getSettings(): Settings = loadSettings()

    fun currentSettings(): Settings = loadSettings()

    fun current(): Settings = loadSettings()

    /**
     * Fetches the settings, keeps and saves them, then calls [onSuccess]; a failed fetch keeps the
     * settings there were and hands its error to [onError].
     */
    suspend fun fetchAndSaveSettings(onSuccess: () -> Unit, onError: (StorytellerError) -> Unit) {
        val fetched = try {
            settingsRepository.getSettings()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: StorytellerError) {
            onError(e)
            return
        } catch (e: Exception) {
            onError(StorytellerError.GenericError(e))
            return
        }
        lock.withLock {
            settings = fetched
            (preferenceService as? PrefsService)?.saveSettings(fetched)
        }
        onSuccess()
    }
}
