package com.torsano.data

import app.ads2.StoriesAdsController

// Waits until ads are no longer loading, then runs the block.
internal suspend fun readyWaitCoroutine(owner: StoriesAdsController, block: suspend () -> Unit) {
    // The flag is checked again after each join. The block runs only once it reads false.
    while (owner.adsLoadingFlag.get()) {
        owner.scope.join()
    }
    block()
}
