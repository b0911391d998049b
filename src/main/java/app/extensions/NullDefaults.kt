package app.extensions

/** False when the value is null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** Zero when the value is null. */
fun Int?.orZero(): Int = this ?: 0
