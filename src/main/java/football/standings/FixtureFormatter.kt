/*
 * Turns a Fixture into short display strings: kick-off time, match minute, current score and the
 * two-leg aggregate. The methods keep no state of their own and read only their arguments. The one
 * side effect is in formatTime, which changes the pattern of the SimpleDateFormat it is given.
 */
package football.standings

import com.drametor.entities.footballdata.fixture.Clock
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.fixture.Team
import java.text.SimpleDateFormat
import java.util.Date

/**
 * This object provides helper methods related to fixture data.
 */
object FixtureFormatter {

    /**
     * Formats the given [fixtureTimeMillis] using a [format]
     */
    fun formatTime(fixtureTimeMillis: Long, format: SimpleDateFormat): String {
        // This overwrites any pattern the caller had set, and the passed formatter keeps HH:mm
        // after the call returns.
        format.applyPattern("HH:mm")
        return format.format(Date(fixtureTimeMillis))
    }

    /**
     * Calculates the aggregate score of a given [fixture]
     */
    fun formatAggregateScore(fixture: Fixture): String? {
        var aggregateScore: String? = null

        // An aggregate is produced only when the selected leg number is 2. Every other fixture,
        // including a first leg, gets null.
        if (fixture.aggregateDetails != null
                && fixture.aggregateDetails?.selectedLegNumber == 2) {
            val currentTeams = fixture.teams
            var aggregateFirst = 0
            var aggregateSecond = 0
            // The totals start from this fixture's own scores. A team list that does not have
            // exactly two teams, or a missing score, counts as 0.
            if (currentTeams != null && currentTeams.size == 2) {
                aggregateFirst = currentTeams[0]?.score ?: 0
                aggregateSecond = currentTeams[1]?.score ?: 0
            }

            val legs = fixture.aggregateDetails?.legs
            // Only the first entry of legs is read as the earlier match. An empty or missing list
            // leaves the totals at this match's score alone.
            val mainLegFixture: Fixture? = legs?.getOrNull(0)
            val scores = mainLegFixture?.teams

            // Example: this match has teams [X 2, Y 1] and the first leg has [Y 0, X 3]. Then
            // aggregateFirst is 2 + 3 = 5 and aggregateSecond is 1 + 0 = 1, giving "5 - 1".
            if (scores != null && scores.size == 2) {
                // the first leg lists the teams in reverse order
                aggregateFirst += scores[1]?.score ?: 0
                aggregateSecond += scores[0]?.score ?: 0
            }

            aggregateScore = "$aggregateFirst - $aggregateSecond"
        }

        return aggregateScore
    }

    /**
     * Formats the current match minute
     */
    fun formatMinute(fixture: Fixture): String? {
        val clock: Clock? = fixture.clock

        if (clock != null) {
            val sb = StringBuilder()
            // Integer division drops partial minutes, so 2745 seconds becomes minute 45.
            val totalMinute = clock.secs / 60

            val regularTime = if (fixture.isSecondHalf || fixture.isCompleted()) 90 else 45
            val minute: Int
            // Time beyond the regular limit becomes stoppage time. In the second half, 5700
            // seconds gives 95, shown as "90' +5". In the first half, minute 47 gives "45' +2",
            // while minute 30 gives "30'".
            val plus = if (totalMinute > regularTime) {
                minute = regularTime
                totalMinute - regularTime
            } else {
                minute = totalMinute
                0
            }

            sb.append(minute).append("'")

            if (plus > 0) {
                sb.append(" ").append("+").append(plus)
            }

            return sb.toString()
        } else {
            // A fixture without a clock has no minute to show.
            return null
        }
    }

    /**
     * Formats the current score
     */
    fun formatScore(fixture: Fixture): String {
        val score: StringBuilder = StringBuilder()
        val fixtureTeams: List<Team>? = fixture.teams
        // Without exactly two teams the result is an empty string. A missing score leaves that
        // side blank, for example " - 1".
        if (fixtureTeams != null && fixtureTeams.size == 2) {
            score.append(fixtureTeams[0]?.score?.toString() ?: "")
            score.append(" - ")
            score.append(fixtureTeams[1]?.score?.toString() ?: "")
        }

        return score.toString()
    }
}
