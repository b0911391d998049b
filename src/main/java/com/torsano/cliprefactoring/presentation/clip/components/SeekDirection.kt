package com.torsano.cliprefactoring.presentation.clip.components

/**
 * Direction of a finished slider drag; its lowercase name is what seek tracking reports.
 */
enum class SeekDirection {
    FORWARD,
    BACKWARD,
    NONE,
}
