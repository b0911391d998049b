package com.pl.barcelona.analytics

/** The event sent when a user finishes signing up or in through SSO. */
const val AppAnalyticsRegisterSSO = "sign_up"

/** The parameters an app event can carry. */
enum class AnalyticsParameter(val key: String) {
    SSOMethodUsed("sso_method_used"),
}

/** The values of event parameters. */
enum class LoggingValue(val value: String) {
    ACCOUNT_PASSWORD("account_password"),
}

/** What an event changes about the tracked user. */
enum class UserEffects {
    CHANGE_USER_TO_REGISTERED,
}

/** An app event: its name, its parameters and what it changes about the user. */
data class AnalyticsEvent(
    val name: String,
    val parameters: Map<AnalyticsParameter, LoggingValue> = emptyMap(),
    val userEffect: UserEffects? = null,
)
