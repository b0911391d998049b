/*
 * Immutable pair of reload flags with value equality, so two instances with the same flags compare
 * and hash alike.
 */
package app.card;

public final class CardBehaviorModel {
    public final boolean reloadOnExit;
    public final boolean reloadOnForeground;

    public CardBehaviorModel(boolean reloadOnExit, boolean reloadOnForeground) {
        this.reloadOnExit = reloadOnExit;
        this.reloadOnForeground = reloadOnForeground;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardBehaviorModel)) {
            return false;
        }
        CardBehaviorModel cardBehaviorModel = (CardBehaviorModel) obj;
        return this.reloadOnExit == cardBehaviorModel.reloadOnExit && this.reloadOnForeground == cardBehaviorModel.reloadOnForeground;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the exit bit plus the foreground bit, giving 0, 1, 31 or 32, so
        // each of the four flag combinations hashes differently.
        int exitBit = this.reloadOnExit ? 1 : 0;
        int foregroundBit = this.reloadOnForeground ? 1 : 0;
        return exitBit * 31 + foregroundBit;
    }

    @Override
    public final String toString() {
        // For example, exit true and foreground false gives "CardBehaviorModel(reloadOnExit=true,
        // reloadOnForeground=false)".
        return new StringBuilder("CardBehaviorModel(reloadOnExit=")
                .append(this.reloadOnExit).append(", reloadOnForeground=").append(this.reloadOnForeground).append(')').toString();
    }
}
