package formatting

import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

/**
 * The count in decimal units with one decimal, e.g. 1500 gives "1.5k" and 2000000 gives "2.0M";
 * counts below 1000 are shown as they are.
 */
fun Long.formatBytes(): String {
    if (this < 1000) return toString()
    val exponent = (ln(toDouble()) / ln(1000.0)).toInt().coerceAtMost(4)
    return String.format(Locale.US, "%.1f%c", this / 1000.0.pow(exponent), "kMGT"[exponent - 1])
}
