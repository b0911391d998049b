package com.pl.barcelona.core.common

/**
 * UiState of the video player holding the video it is about (a VideoModel).
 */
data class ShowInfoDialog(val videoModel: Any) : UiState()
