/*
 * Wraps a nullable progress value in a no-argument function that returns it unchanged, null
 * included.
 */
package com.pl.barcelona.onboarding.components

internal class ResendEmailProgressProvider(
    private val progress: Float?,
) : Function0<Float?> {
    override fun invoke(): Float? = progress
}
