package app.clips2

import app.settings.SettingsRepository2
import com.torsano.data.settings.theme.SettingsTheme

/**
 * The clip screens' settings reader: the settings theme (null until settings name one) and the
 * settings themselves (paging, ads) through [settingsRepository].
 */
class ThemeProvider(val settingsRepository: SettingsRepository2) {
    fun getTheme(): SettingsTheme? = settingsRepository.loadSettings().theme
}
