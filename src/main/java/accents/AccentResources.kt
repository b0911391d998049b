package accents

import com.pl.barcelona.R

/**
 * The sponsor badge a content tag asks for (the tags SponsorMapper reads), or null for any other tag.
 */
fun String.getAccentResource(): Int? = when (trim()) {
    "content-sponsor-asistencia" -> R.drawable.sponsor_asistencia
    "content-sponsor-pes2018" -> R.drawable.sponsor_pes2018
    "content-sponsor-pes2020" -> R.drawable.sponsor_pes2020
    "content-sponsor-rakuten" -> R.drawable.sponsor_rakuten
    "content-sponsor-stanley" -> R.drawable.sponsor_stanley
    "content-sponsor-nike" -> R.drawable.sponsor_nike
    "content-sponsor-cupra" -> R.drawable.sponsor_cupra_primary
    else -> null
}
