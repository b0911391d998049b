package ui.theme

import android.content.Context
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.domain.entities.theme.builders.resolveTheme

/**
 * Хранит тему `theme` и стиль списка `listViewStyle`.
 *
 * Если тема не задана, берёт тему Storyteller или собирает тему по умолчанию.
 */
class ThemeHolder {

    /**
     * Takes Storyteller.theme when constructed. Later changes to it only apply while this is null.
     */
    var theme = Storyteller.getTheme()

    var listViewStyle = StorytellerListViewStyle.AUTO

    fun resolveTheme(context: Context) = currentTheme().resolveTheme(context, listViewStyle)

    /**
     * Uses the assigned theme, then Storyteller.theme at call time, then a fresh light-and-dark
     * theme.
     */
    fun currentTheme() = theme ?: Storyteller.getTheme() ?: UiThemeBuilder(name = "default").toUiTheme(
        ThemeType.LIGHT_AND_DARK
    )
}
