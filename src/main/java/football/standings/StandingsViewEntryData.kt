/*
 * Holds one team's row in a standings group: position, movement, record, goals, ids and
 * annotation. StandingsMapper builds these rows. The companion's withAnnotation rebuilds a row
 * with only the annotation changed.
 */
package football.standings

import com.pl.barcelona.matches.data.AnnotationType
import com.pl.barcelona.matches.data.EntryMovement

/**
 * This class represents the information displayed for each team in the league.
 */
data class StandingsViewEntryData(
    val position: Int,
    val movement: EntryMovement,
    val isBarcelona: Boolean,
    val name: String,
    val points: Int,
    val played: Int,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val gf: Int,
    val ga: Int,
    val gd: Int,
    val id: Int,
    val optaId: String,
    val annotation: AnnotationType
) {
    /**
     * withAnnotation passes every field except the annotation straight from the base row, so any
     * field added to this class must also be added there.
     */
    companion object {
        /**
         * Allows us to create a copy of the [StandingsViewEntryData] object and set a new
         * [AnnotationType].
         */
        fun withAnnotation(base: StandingsViewEntryData,
                           newAnnotation: AnnotationType
        ): StandingsViewEntryData {
            // The base row is not changed; a new instance comes back with the new annotation.
            return StandingsViewEntryData(
                position = base.position,
                movement = base.movement,
                isBarcelona = base.isBarcelona,
                name = base.name,
                points = base.points,
                played = base.played,
                won = base.won,
                drawn = base.drawn,
                lost = base.lost,
                gf = base.gf,
                ga = base.ga,
                gd = base.gd,
                id = base.id,
                optaId = base.optaId,
                annotation = newAnnotation
            )
        }
    }
}
