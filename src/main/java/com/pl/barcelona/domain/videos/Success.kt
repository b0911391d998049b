package com.pl.barcelona.domain.videos

/**
 * Success result of a video token request, carrying the token.
 */
data class Success(val token: String) : VideoResult()
