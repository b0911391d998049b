package com.torsano.cliprefactoring.presentation.clip.navigation

/**
 * How a clip list route was reached: the starting route, a new route pushed on top, an earlier
 * route returned to, or the last route shown again.
 */
enum class ClipLoadMode { Initial, Forward, Backward, Replace }
