package com.torsano.cliprefactoring.presentation.clip.single

/**
 * Ad playback milestones that are tracked: a quarter, half and three quarters of the ad played.
 */
enum class AnswerSlot {
    FIRST_QUARTER,
    MID,
    SECOND_QUARTER,
}
