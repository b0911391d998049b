package com.pl.barcelona.teams.player

import androidx.core.text.HtmlCompat
import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.content.photo.PhotoItem
import com.drametor.entities.footballdata.common.Player
import java.text.DateFormat
import java.util.Date

/**
 * The headshot and stats may be null, and the player itself is nullable.
 */
data class PlayerViewData(val player: Player?, val playerBio: BioItem, val headShot: PhotoItem?, val stats: List<PlayerStatViewData>?) {
    /** The bio's nationality, empty when missing. */
    val place: String get() = playerBio.nationality.orEmpty()
    /** The bio's date of birth in the device's date format, empty when missing. */
    val birthday: String get() = if (playerBio.dob == 0L) "" else DateFormat.getDateInstance().format(Date(playerBio.dob))
    val position: String get() = playerBio.position.orEmpty()
    /** The bio text without its markup. */
    val bio: String get() = HtmlCompat.fromHtml(playerBio.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
}
