/*
 * Immutable value holding one emoji's vote count, percentage text and overall vote total, with
 * equality over all four fields.
 */
package com.pl.barcelona.domain.ratethegame;

public final class EmojiRatingsEntity {
    public final String emoji;
    public final int votes;
    public final String percentage;
    public final int totalVotes;

    public EmojiRatingsEntity(String emoji, int votes, String percentage, int totalVotes) {
        this.emoji = emoji;
        this.votes = votes;
        this.percentage = percentage;
        this.totalVotes = totalVotes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmojiRatingsEntity)) {
            return false;
        }
        EmojiRatingsEntity emojiRatingsEntity = (EmojiRatingsEntity) obj;
        // emoji and percentage are dereferenced here and in hashCode, so a null in either throws
        // NullPointerException.
        return this.emoji.equals(emojiRatingsEntity.emoji) && this.votes == emojiRatingsEntity.votes && this.percentage.equals(emojiRatingsEntity.percentage) && this.totalVotes == emojiRatingsEntity.totalVotes;
    }

    @Override
    public final int hashCode() {
        // 1237 from Boolean.hashCode(false) is added last. For example, hashes 1, 2, 3 and 4 give
        // 31810, times 31 is 986110, plus 1237 is 987347, and int overflow wraps silently.
        return Boolean.hashCode(false) + ((((this.emoji.hashCode() * 31 + this.votes) * 31 + this.percentage.hashCode()) * 31 + this.totalVotes) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmojiRatingsEntity(emoji=");
        sb.append(this.emoji);
        sb.append(", votes=");
        sb.append(this.votes);
        sb.append(", percentage=");
        sb.append(this.percentage);
        sb.append(", totalVotes=");
        sb.append(this.totalVotes);
        // isYourEmoji is always printed as false and is not read from a field.
        return sb.append(", isYourEmoji=false)").toString();
    }
}
