/*
 * Wraps a failure's ErrorState as one of the SsoSessionState results.
 */
package com.pl.barcelona.domain.native_sso

import api.response.ErrorState

/**
 * loginInitialization returns this for any failure except HTTP 400, which it maps to Active.
 */
data class ErrorResult(val error: ErrorState) : SsoSessionState()
