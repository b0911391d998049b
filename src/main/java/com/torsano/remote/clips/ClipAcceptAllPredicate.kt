package com.torsano.remote.clips

import com.torsano.remote.dtos.ClipDto

// Predicate that always returns true and accepts all Clips
internal val clipAcceptAllPredicate: (ClipDto) -> Boolean = { _: ClipDto -> true }
