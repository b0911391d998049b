/*
 * Enumerates five flow steps; their ordinals follow declaration order, from LANDING at 0 to
 * SOCIS_ACCOUNT_LINK at 4.
 */
package com.pl.barcelona.core.base;

public enum NativeSsoFlowStep {
    LANDING,

    INPUT_EMAIL,

    INPUT_EXTRA_USER_DATA,

    OTP,

    SOCIS_ACCOUNT_LINK,
}
