/*
 * Immutable value holding twelve int positions, eight with a playOff prefix and four with a
 * roundOf prefix. equals, hashCode and toString all cover the same twelve fields in the same
 * order, so two instances built from equal arguments compare equal, hash alike and print alike.
 * Adding a field means updating the constructor and all three methods together.
 */
package com.pl.barcelona.nam_data.widgets;


public final class PlayOffPositionParams {
    /**
     * No range check anywhere: zero, negative and duplicate positions are stored as given.
     */
    public final int playOff1Team1Position;
    public final int playOff1Team2Position;
    public final int playOff2Team1Position;
    public final int playOff2Team2Position;
    public final int playOff3Team1Position;
    public final int playOff3Team2Position;
    public final int playOff4Team1Position;
    public final int playOff4Team2Position;
    public final int roundOf161TeamPosition;
    public final int roundOf162TeamPosition;
    public final int roundOf163TeamPosition;
    public final int roundOf164TeamPosition;

    /**
     * Arguments are assigned in the order listed; since all twelve are int, swapped arguments
     * still compile and go unnoticed.
     */
    public PlayOffPositionParams(int playOff1Team1Position, int playOff1Team2Position, int playOff2Team1Position, int playOff2Team2Position, int playOff3Team1Position, int playOff3Team2Position, int playOff4Team1Position, int playOff4Team2Position, int roundOf161TeamPosition, int roundOf162TeamPosition, int roundOf163TeamPosition, int roundOf164TeamPosition) {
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

    public final boolean equals(Object obj) {
        // The same reference returns true without comparing fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so this
        // check admits only PlayOffPositionParams itself.
        if (obj instanceof PlayOffPositionParams) {
            PlayOffPositionParams playOffPositionParams = (PlayOffPositionParams) obj;
            // All twelve fields must match; the && chain stops at the first difference.
            return this.playOff1Team1Position == playOffPositionParams.playOff1Team1Position && this.playOff1Team2Position == playOffPositionParams.playOff1Team2Position && this.playOff2Team1Position == playOffPositionParams.playOff2Team1Position && this.playOff2Team2Position == playOffPositionParams.playOff2Team2Position && this.playOff3Team1Position == playOffPositionParams.playOff3Team1Position && this.playOff3Team2Position == playOffPositionParams.playOff3Team2Position && this.playOff4Team1Position == playOffPositionParams.playOff4Team1Position && this.playOff4Team2Position == playOffPositionParams.playOff4Team2Position && this.roundOf161TeamPosition == playOffPositionParams.roundOf161TeamPosition && this.roundOf162TeamPosition == playOffPositionParams.roundOf162TeamPosition && this.roundOf163TeamPosition == playOffPositionParams.roundOf163TeamPosition && this.roundOf164TeamPosition == playOffPositionParams.roundOf164TeamPosition;
        }
        return false;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so the result is a base-31 fold of the
        // fields in declaration order, and overflow wraps silently. Example: all fields 0 except
        // roundOf163TeamPosition = 2 and roundOf164TeamPosition = 1 gives 2 * 31 + 1 = 63.
        int result = Integer.hashCode(this.playOff1Team1Position);
        result = result * 31 + Integer.hashCode(this.playOff1Team2Position);
        result = result * 31 + Integer.hashCode(this.playOff2Team1Position);
        result = result * 31 + Integer.hashCode(this.playOff2Team2Position);
        result = result * 31 + Integer.hashCode(this.playOff3Team1Position);
        result = result * 31 + Integer.hashCode(this.playOff3Team2Position);
        result = result * 31 + Integer.hashCode(this.playOff4Team1Position);
        result = result * 31 + Integer.hashCode(this.playOff4Team2Position);
        result = result * 31 + Integer.hashCode(this.roundOf161TeamPosition);
        result = result * 31 + Integer.hashCode(this.roundOf162TeamPosition);
        result = result * 31 + Integer.hashCode(this.roundOf163TeamPosition);
        result = result * 31 + Integer.hashCode(this.roundOf164TeamPosition);
        return result;
    }

    public final String toString() {
        // The label starts with Params rather than the class name; for example, all fields 0 print
        // as Params(playOff1Team1Position=0, ..., roundOf164TeamPosition=0).
        StringBuilder sb = new StringBuilder("Params(playOff1Team1Position=");
        sb.append(this.playOff1Team1Position);
        sb.append(", playOff1Team2Position=");
        sb.append(this.playOff1Team2Position);
        sb.append(", playOff2Team1Position=");
        sb.append(this.playOff2Team1Position);
        sb.append(", playOff2Team2Position=");
        sb.append(this.playOff2Team2Position);
        sb.append(", playOff3Team1Position=");
        sb.append(this.playOff3Team1Position);
        sb.append(", playOff3Team2Position=");
        sb.append(this.playOff3Team2Position);
        sb.append(", playOff4Team1Position=");
        sb.append(this.playOff4Team1Position);
        sb.append(", playOff4Team2Position=");
        sb.append(this.playOff4Team2Position);
        sb.append(", roundOf161TeamPosition=");
        sb.append(this.roundOf161TeamPosition);
        sb.append(", roundOf162TeamPosition=");
        sb.append(this.roundOf162TeamPosition);
        sb.append(", roundOf163TeamPosition=");
        sb.append(this.roundOf163TeamPosition);
        sb.append(", roundOf164TeamPosition=");
        // The last field is appended before the closing parenthesis, so the output ends with
        // roundOf164TeamPosition=N).
        return sb.append(this.roundOf164TeamPosition).append(")").toString();
    }
}
