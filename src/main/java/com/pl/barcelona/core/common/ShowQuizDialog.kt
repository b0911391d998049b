package com.pl.barcelona.core.common

/**
 * UiState of the video player: the questionnaire dialog, with the video when there is one.
 */
data class ShowQuizDialog(val videoModel: Any?) : UiState()
