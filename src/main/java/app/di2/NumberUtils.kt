/*
 * Groups shared helpers: regular expressions that recognise link and id shapes, dp-to-pixel
 * conversion, URI parsing that does not throw, compact number formatting, an Android-version-aware
 * activity query, dark mode and tablet checks, and null defaults.
 */
package app.di2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.view.View
import com.torsano.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

object NumberUtils {

    /**
     * Group 1 is open or go. Group 2 is the id segment after an optional stories/ or clips/
     * prefix. Up to two further segments and trailing slashes may follow. For example,
     * ".../go/stories/abc/x" gives "abc".
     */
    val storyLinkPattern = Regex(".*\\/(open|go)\\/(?:stories\\/|clips\\/)?([^/]+)(?:\\/[^/]+){0,2}\\/*(?:\\?.*)?$")
    /**
     * Matches the 8-4-4-4-12 hex form, in any letter case.
     */
    val uuidPattern = Regex("^[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}$")
    /**
     * Matches digits, an optional hyphen, then optional digits, so "123", "123-" and "123-45" all
     * match.
     */
    val numericIdPattern = Regex("^[0-9]+-?[0-9]*$")
    /**
     * Requires a collectionId query parameter. The part after clip or clips may be /collection,
     * any single segment, or nothing.
     */
    val collectionLinkPattern = Regex(".*/(open|go)/(clip|clips)(/collection|/([^/]+))?\\?collectionId=.*")
    /**
     * Group 2 takes everything after category/, including further slashes and any query.
     */
    val categoryLinkPattern = Regex(".*/(open|go)/category/(.*)")
    /**
     * Group 2 is a single path segment, and an optional query may follow.
     */
    val sheetLinkPattern = Regex(".*/(open|go)/sheet/([^/]+)(?:\\?.*)?$")

    fun orZero(integer: Int?): Int = integer ?: 0

    /**
     * Uses the system display density and rounds the result. For example, 16 dp at density 2.75
     * gives 44 px.
     */
    fun Int.dpToPx(): Int {
        val metrics = Resources.getSystem().displayMetrics
        return this.toFloat().times(metrics.density).roundToInt()
    }

    fun String?.parseUriOrEmpty(): Uri = try {
        Uri.parse(this)
    } catch (_: Exception) {
        Uri.EMPTY
    }

    /**
     * The decimal exponent chooses the suffix. For example, 1500 has exponent 3 and base 1, so it
     * becomes 1.5 and then "1.5k". 2000 gives "2.0", which becomes "2k". 1234567 gives "1.2M".
     * Below 1000, and at 10^21 and above, the value is written with grouping instead. Zero gives a
     * very negative exponent, and negatives give NaN, which becomes 0. Both therefore fall to the
     * grouped form, for example "-1,500".
     */
    fun Number.formatCompactNumber(): String {
        val suffixMap = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        val value = floor(log10(this.toDouble())).toInt()
        val base = value / 3
        return if (value >= 3 && base < suffixMap.size) {
            DecimalFormat("#0.0", DecimalFormatSymbols(Locale.US)).format(this.toFloat() / 10.0.pow((base * 3)))
                .removeSuffix(".0") + suffixMap[base]
        } else {
            val symbols = DecimalFormatSymbols(Locale.US)
            DecimalFormat("#,##0", symbols).format(this)
        }
    }

    fun PackageManager.queryActivities(intent: Intent): List<ResolveInfo> {
        // API 33 and above take the ResolveInfoFlags overload, and older versions take the int
        // overload. Both ask for no flags.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION") queryIntentActivities(intent, 0)
        }
    }

    fun View.clearBackground() {
        background = null
    }

    fun Context.isDarkMode(): Boolean {
        // Only UI_MODE_NIGHT_YES counts as dark. NO and UNDEFINED both return false.
        val nightModeFlags =
            this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    fun Boolean?.orFalse(): Boolean = this ?: false

    fun Context.isTablet() = resources.getBoolean(R.bool.isTablet)
}
