package com.torsano.cliprefactoring.presentation.clip.list

/**
 * Where the clip list's page loading stands; only IDLE lets a further page load.
 */
enum class LoadState {
    IDLE,
    LOADING,
    PAGINATING,
    ERROR,
}
