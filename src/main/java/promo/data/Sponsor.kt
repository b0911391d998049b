package promo.data

/**
 * Who sponsors a piece of content, as its tags name it; NullSponsor when none does.
 */
sealed class Sponsor

object NullSponsor : Sponsor()

object EmptySponsor : Sponsor()

object AsistenciaSponsor : Sponsor()

object Pes2018Sponsor : Sponsor()

object Pes2020Sponsor : Sponsor()

object RakutenSponsor : Sponsor()

object StanleySponsor : Sponsor()

object NikeSponsor : Sponsor()

object CupraSponsor : Sponsor()

object SponsorPreset {
    object DEFAULT : Sponsor()

    object HIDDEN : Sponsor()

    object DISABLED : Sponsor()
}
