/*
 * Immutable value object holding twelve int positions: two team slots for each of four play-offs,
 * then four round-of-16 slots. equals, hashCode and toString all visit the fields in the same
 * declaration order, so two objects are equal exactly when all twelve ints match. hashCode folds
 * the fields with the usual 31 multiplier.
 */
package com.pl.barcelona.core.common;

public final class ChampionsLeagueBracketPathData {

    /**
     * Each play-off has a Team1 and a Team2 value; this pattern repeats for play-offs 1 through 4.
     */
    public final int playOff1Team1Position;
    public final int playOff1Team2Position;
    public final int playOff2Team1Position;
    public final int playOff2Team2Position;
    public final int playOff3Team1Position;
    public final int playOff3Team2Position;
    public final int playOff4Team1Position;
    public final int playOff4Team2Position;
    /**
     * The four round-of-16 values come after the eight play-off values in the constructor, equals,
     * hashCode and toString.
     */
    public final int roundOf161TeamPosition;
    public final int roundOf162TeamPosition;
    public final int roundOf163TeamPosition;
    public final int roundOf164TeamPosition;

    /**
     * The parameters are all int and bind by position, so passing two of them in swapped order
     * still compiles and only changes which field gets which value.
     */
    public ChampionsLeagueBracketPathData(int playOff1Team1Position, int playOff1Team2Position, int playOff2Team1Position, int playOff2Team2Position, int playOff3Team1Position, int playOff3Team2Position, int playOff4Team1Position, int playOff4Team2Position, int roundOf161TeamPosition, int roundOf162TeamPosition, int roundOf163TeamPosition, int roundOf164TeamPosition) {
        this.playOff1Team1Position = playOff1Team1Position;
        this.playOff1Team2Position = playOff1Team2Position;
        this.playOff2Team1Position = playOff2Team1Position;
        this.playOff2Team2Position = playOff2Team2Position;
        this.playOff3Team1Position = playOff3Team1Position;
        this.playOff3Team2Position = playOff3Team2Position;
        this.playOff4Team1Position = playOff4Team1Position;
        this.playOff4Team2Position = playOff4Team2Position;
        this.roundOf161TeamPosition = roundOf161TeamPosition;
        this.roundOf162TeamPosition = roundOf162TeamPosition;
        this.roundOf163TeamPosition = roundOf163TeamPosition;
        this.roundOf164TeamPosition = roundOf164TeamPosition;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut; an object is always equal to itself without checking any fields.
        if (this == o) {
            return true;
        }
        // null and objects of any other type fail instanceof and fall through to false.
        if (o instanceof ChampionsLeagueBracketPathData) {
            ChampionsLeagueBracketPathData that = (ChampionsLeagueBracketPathData) o;
            // Fields are compared in declaration order, and the method returns false at the first
            // mismatch.
            if (this.playOff1Team1Position != that.playOff1Team1Position) {
                return false;
            }
            if (this.playOff1Team2Position != that.playOff1Team2Position) {
                return false;
            }
            if (this.playOff2Team1Position != that.playOff2Team1Position) {
                return false;
            }
            if (this.playOff2Team2Position != that.playOff2Team2Position) {
                return false;
            }
            if (this.playOff3Team1Position != that.playOff3Team1Position) {
                return false;
            }
            if (this.playOff3Team2Position != that.playOff3Team2Position) {
                return false;
            }
            if (this.playOff4Team1Position != that.playOff4Team1Position) {
                return false;
            }
            if (this.playOff4Team2Position != that.playOff4Team2Position) {
                return false;
            }
            if (this.roundOf161TeamPosition != that.roundOf161TeamPosition) {
                return false;
            }
            if (this.roundOf162TeamPosition != that.roundOf162TeamPosition) {
                return false;
            }
            if (this.roundOf163TeamPosition != that.roundOf163TeamPosition) {
                return false;
            }
            // The last field's comparison is the result, because all eleven earlier fields already
            // matched.
            return this.roundOf164TeamPosition == that.roundOf164TeamPosition;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the int itself. As an example, if only roundOf163TeamPosition is 1
        // and every other field is 0, the fold gives 1 at that step, then 31 after the final step,
        // so the result is 31. Large values overflow and wrap silently.
        int result = Integer.valueOf(this.playOff1Team1Position).hashCode();
        result = 31 * result + Integer.valueOf(this.playOff1Team2Position).hashCode();
        result = 31 * result + Integer.valueOf(this.playOff2Team1Position).hashCode();
        result = 31 * result + Integer.valueOf(this.playOff2Team2Position).hashCode();
        result = 31 * result + Integer.valueOf(this.playOff3Team1Position).hashCode();
        result = 31 * result + Integer.valueOf(this.playOff3Team2Position).hashCode();
        result = 31 * result + Integer.valueOf(this.playOff4Team1Position).hashCode();
        result = 31 * result + Integer.valueOf(this.playOff4Team2Position).hashCode();
        result = 31 * result + Integer.valueOf(this.roundOf161TeamPosition).hashCode();
        result = 31 * result + Integer.valueOf(this.roundOf162TeamPosition).hashCode();
        result = 31 * result + Integer.valueOf(this.roundOf163TeamPosition).hashCode();
        result = 31 * result + Integer.valueOf(this.roundOf164TeamPosition).hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output starts with the class name and lists all twelve name=value pairs in
        // declaration order.
        return "ChampionsLeagueBracketPathData(playOff1Team1Position=" + this.playOff1Team1Position + ", playOff1Team2Position=" + this.playOff1Team2Position + ", playOff2Team1Position=" + this.playOff2Team1Position + ", playOff2Team2Position=" + this.playOff2Team2Position + ", playOff3Team1Position=" + this.playOff3Team1Position + ", playOff3Team2Position=" + this.playOff3Team2Position + ", playOff4Team1Position=" + this.playOff4Team1Position + ", playOff4Team2Position=" + this.playOff4Team2Position + ", roundOf161TeamPosition=" + this.roundOf161TeamPosition + ", roundOf162TeamPosition=" + this.roundOf162TeamPosition + ", roundOf163TeamPosition=" + this.roundOf163TeamPosition + ", roundOf164TeamPosition=" + this.roundOf164TeamPosition + ")";
    }
}
