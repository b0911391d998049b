package app.card;

/**
 * Two instances are equal exactly when both flags match.
 */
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
        // Hash is 31 * reloadOnExit + reloadOnForeground, so the four flag combinations give 0, 1,
        // 31 and 32 and never collide.
        int i2 = this.reloadOnExit ? 1 : 0;
        int i3 = i2 * 31;
        int i = this.reloadOnForeground ? 1 : 0;
        return i3 + i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CardBehaviorModel(reloadOnExit=")
                .append(this.reloadOnExit).append(", reloadOnForeground=").append(this.reloadOnForeground).append(')').toString();
    }
}
