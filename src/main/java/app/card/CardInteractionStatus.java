/*
 * Immutable record of whether a card was viewed and tapped, compared and hashed by both flags.
 */
package app.card;

public final class CardInteractionStatus {
    public final boolean viewed;
    public final boolean tapped;

    public CardInteractionStatus(boolean viewed, boolean tapped) {
        this.viewed = viewed;
        this.tapped = tapped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardInteractionStatus)) {
            return false;
        }
        CardInteractionStatus cardInteractionStatus = (CardInteractionStatus) obj;
        return this.viewed == cardInteractionStatus.viewed && this.tapped == cardInteractionStatus.tapped;
    }

    @Override
    public final int hashCode() {
        int viewedBit = this.viewed ? 1 : 0;
        int tappedBit = this.tapped ? 1 : 0;
        // Viewed and tapped gives 32, viewed only 31, tapped only 1 and neither 0, so hashes match
        // equals one to one.
        return viewedBit * 31 + tappedBit;
    }

    @Override
    public final String toString() {
        // For viewed true and tapped false this yields "CardInteractionStatus(viewed=true,
        // tapped=false)".
        return new StringBuilder("CardInteractionStatus(viewed=")
                .append(this.viewed).append(", tapped=").append(this.tapped).append(')').toString();
    }
}
