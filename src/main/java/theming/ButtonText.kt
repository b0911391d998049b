package theming

import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import java.util.Locale

/** The button label in the buttons theme's text case; without a theme the text is kept. */
fun styleButtonText(text: String, buttonsTheme: UiTheme.Theme.ButtonsTheme?): String =
    when (buttonsTheme?.textCase) {
        TextCaseTheme.UPPER -> text.uppercase(Locale.ROOT)
        TextCaseTheme.LOWER -> text.lowercase(Locale.ROOT)
        else -> text
    }
