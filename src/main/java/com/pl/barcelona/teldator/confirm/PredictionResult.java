/*
 * Holds the outcome of checking one prediction: a home score, an away score and whether the
 * prediction was right. It is an immutable value, with equality, hashing and text output built
 * from those three fields.
 */
package com.pl.barcelona.teldator.confirm;

public final class PredictionResult {
    public final boolean isPredictionCorrect;

    public final int homeTeamScore;

    public final int awayTeamScore;

    /**
     * The arguments come in the order home score, away score, flag, but the fields are declared,
     * compared and printed with the flag first.
     */
    public PredictionResult(int homeTeamScore, int awayTeamScore,
            boolean isPredictionCorrect) {
        this.isPredictionCorrect = isPredictionCorrect;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (this == o) return true;
        if (!(o instanceof PredictionResult)) return false;
        final PredictionResult other = (PredictionResult) o;
        if (this.isPredictionCorrect != other.isPredictionCorrect) return false;
        if (this.homeTeamScore != other.homeTeamScore) return false;
        if (this.awayTeamScore != other.awayTeamScore) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Folds the fields with the usual multiply-by-31 rule, in the order that equals compares
        // them; e.g. true, 2, 1 gives ((1231*31)+2)*31+1 = 1183054.
        int result = Boolean.hashCode(this.isPredictionCorrect);
        result = result * 31 + (Integer.hashCode(this.homeTeamScore));
        result = result * 31 + (Integer.hashCode(this.awayTeamScore));
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "PredictionResult("
                + "isPredictionCorrect="
                + this.isPredictionCorrect
                + ", homeTeamScore="
                + this.homeTeamScore
                + ", awayTeamScore="
                + this.awayTeamScore
                + ")";
    }
}
