/*
 * Binder event that carries the text for a custom greeting.
 */
package com.pl.barcelona.nam

internal data class SetCustomGreeting(
    val greetingText: String
) : NamDataBinder()
