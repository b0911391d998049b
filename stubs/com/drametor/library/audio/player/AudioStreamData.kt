// Stand-in for the audio player library (com.drametor.library.audio.player, no registry serves it): the stream that a play request carries.
package com.drametor.library.audio.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A stream to play, by its address. */
@Parcelize
data class AudioStreamData(val url: String) : Parcelable
