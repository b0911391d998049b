package com.torsano.ui.search

import b.ViewFinder

class ClipArgumentReader(private val fragment: SearchFragment) {
  operator fun invoke(): ClipSearchArgs? {
    return ViewFinder
      .getParcelable(fragment.requireArguments(), "ARG_CLIP_PARCEL", ClipSearchArgs::class.java) as ClipSearchArgs?
  }
}
