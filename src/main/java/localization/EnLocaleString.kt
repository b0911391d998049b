package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The English text of a string resource, whatever the device language, for names that analytics
 * reports in one language. Without a context the text is empty.
 */
fun getEnLocaleString(context: Context?, resId: Int): String {
    val configuration = Configuration(context?.resources?.configuration ?: return "")
    configuration.setLocale(Locale.ENGLISH)
    return context.createConfigurationContext(configuration).getString(resId)
}
