package com.pl.barcelona.onboarding

/**
 * The errors the native SSO flow shows; Undefined is any failure it has no own text for.
 */
enum class NativeSsoErrorMessage {
    Undefined,
}
