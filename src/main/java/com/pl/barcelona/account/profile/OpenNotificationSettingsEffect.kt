/*
 * A stateless singleton that returns the OpenNotificationSettings effect on every call.
 */
package com.pl.barcelona.account.profile

internal object OpenNotificationSettingsEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.OpenNotificationSettings
}
