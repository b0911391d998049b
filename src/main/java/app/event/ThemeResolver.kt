package app.event

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.torsano.R
import com.torsano.domain.entities.theme.builders.UiTheme

/** Resolves theme-dependent values against the app's resources. */
object ThemeResolver {
    /** The content colour that themed icons are tinted with, for a dark or a light theme. */
    fun resolve(theme: UiTheme.Theme, context: Context): Int =
        ResourcesCompat.getColor(
            context.resources,
            if (theme.isDark) R.color.translucent_content_dark else R.color.translucent_content,
            context.theme,
        )
}
