/*
 * Reads the clip search arguments stored as a parcel under ARG_CLIP_PARCEL in the fragment's
 * arguments.
 */
package com.torsano.ui.search

import app.util.ViewFinder

class ClipArgumentReader(private val fragment: SearchFragment) : () -> ClipSearchArgs? {
  override fun invoke(): ClipSearchArgs? {
    // requireArguments throws when the fragment has no arguments, and a null lookup result becomes
    // null through the nullable cast.
    return ViewFinder
      .getParcelableCompat(fragment.requireArguments(), "ARG_CLIP_PARCEL", ClipSearchArgs::class.java) as ClipSearchArgs?
  }
}
