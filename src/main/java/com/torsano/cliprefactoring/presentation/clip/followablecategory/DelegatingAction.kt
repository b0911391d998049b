/*
 * Runs a click callback immediately.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

/**
 * Returns whatever the callback returns.
 */
fun DelegatingAction(onClick: () -> Unit) =
    onClick()
