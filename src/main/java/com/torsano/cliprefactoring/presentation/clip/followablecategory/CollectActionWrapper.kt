/*
 * Runs a collect action once.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.cliprefactoring.presentation.clip.tabs.CollectActionLambda

/**
 * Only invokes the lambda, with nothing added.
 */
internal fun CollectActionWrapper(action: CollectActionLambda) {
    action.invoke()
}
