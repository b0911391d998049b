/*
 * Gson model of a poll response holding an errors list, match metadata and a tally with one entry
 * per candidate. The nested classes follow the JSON nesting, and every field is nullable because
 * Gson leaves missing keys null.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class PredictionsResponse(
    @SerializedName("errors") val errors: List<Any>?,
    @SerializedName("metadata") val metadata: Metadata2?,
    @SerializedName("pollResult") val pollResult: PollResult?
) {
    data class Metadata2(
        @SerializedName("endTime") val endTime: String?,
        @SerializedName("optaAwayTeamId") val optaAwayTeamId: String?,
        @SerializedName("optaHomeTeamId") val optaHomeTeamId: String?,
        @SerializedName("startTime") val startTime: String?
    ) {
        /**
         * Prints the label Metadata rather than the class name Metadata2.
         */
        override fun toString(): String =
            "Metadata(endTime=$endTime, optaAwayTeamId=$optaAwayTeamId, optaHomeTeamId=$optaHomeTeamId, startTime=$startTime)"
    }

    data class PollResult(
        @SerializedName("results") val results: List<Result2>?,
        @SerializedName("totalVotes") val totalVotes: Int?
    ) {
        /**
         * One candidate in the poll; bps, score and votes are kept as strings, so callers must
         * parse them before doing arithmetic.
         */
        data class Result2(
            @SerializedName("bps") val bps: String?,
            @SerializedName("firstName") val firstName: String?,
            @SerializedName("id") val id: String?,
            @SerializedName("isOptOut") val isOptOut: Boolean?,
            @SerializedName("lastName") val lastName: String?,
            @SerializedName("optaTeamId") val optaTeamId: String?,
            @SerializedName("score") val score: String?,
            @SerializedName("teamName") val teamName: String?,
            @SerializedName("teamShortName") val teamShortName: String?,
            @SerializedName("votes") val votes: String?
        ) {
            /**
             * Prints the label Result rather than Result2, listing every field in declared order.
             */
            override fun toString(): String =
                "Result(bps=$bps, firstName=$firstName, id=$id, isOptOut=$isOptOut, lastName=$lastName, " +
                    "optaTeamId=$optaTeamId, score=$score, teamName=$teamName, teamShortName=$teamShortName, votes=$votes)"
        }
    }
}
