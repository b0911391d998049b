package app.settings

import com.torsano.domain.settings.entities.Settings

/**
 * Source of the SDK's remote settings: the last settings loaded, or the defaults before any load.
 */
interface SettingsRepository2 {
    fun loadSettings(): Settings
}
