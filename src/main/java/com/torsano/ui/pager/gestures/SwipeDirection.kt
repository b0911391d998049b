package com.torsano.ui.pager.gestures

/**
 * Direction of a fling on a story page.
 */
enum class SwipeDirection {
    UP, BOTTOM, LEFT, RIGHT
}
