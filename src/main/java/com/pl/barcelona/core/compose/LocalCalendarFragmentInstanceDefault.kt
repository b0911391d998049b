/*
 * Zero-argument fallback that always throws IllegalStateException naming the missing calendar
 * fragment instance.
 */
package com.pl.barcelona.core.compose

internal object LocalCalendarFragmentInstanceDefault :
    () -> Nothing {
    override fun invoke(): Nothing =
        error("No Calendar fragment instance provided")
}
