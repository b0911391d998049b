package math

import kotlin.math.roundToInt

/** A percentage such as 33.4 as the whole percent it rounds to (33). */
fun Double.roundToPercent(): Int = roundToInt()

/** A size in dp rounded to whole dp. */
fun roundDp(dp: Float): Int = dp.roundToInt()

/** A scaled size in dp rounded to whole dp. */
fun roundScaledDp(dp: Double): Int = dp.roundToInt()
