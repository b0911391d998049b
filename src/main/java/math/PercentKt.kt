package math

import kotlin.math.roundToInt

/** A percentage such as 33.4 as the whole percent it rounds to (33). */
fun Double.roundToPercent(): Int = roundToInt()
