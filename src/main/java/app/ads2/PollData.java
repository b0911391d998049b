/*
 * Value holder around a MutableStateFlow for the answer id. Equality, hash code and text form all
 * delegate to that flow object.
 */
package app.ads2;

public final class PollData {
    public final kotlinx.coroutines.flow.MutableStateFlow answerId;
    public static final PollDataCompanion Companion = new PollDataCompanion();
    /**
     * EMPTY holds one mutable flow that every user of the constant shares, and that flow starts at
     * null.
     */
    public static final PollData EMPTY = new PollData(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null));

    public PollData(kotlinx.coroutines.flow.MutableStateFlow answerId) {
        this.answerId = answerId;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj
                || ((obj instanceof PollData)
                && this.answerId.equals(((PollData) obj).answerId));
    }

    @Override
    public final int hashCode() {
        return this.answerId.hashCode();
    }

    @Override
    public final String toString() {
        return "PollData(answerId=" + this.answerId + ')';
    }
}
