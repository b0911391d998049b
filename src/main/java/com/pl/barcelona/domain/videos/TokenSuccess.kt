/*
 * Carries a token string as one case of VideoResult.
 */
package com.pl.barcelona.domain.videos

data class TokenSuccess(val token: String) : VideoResult()
