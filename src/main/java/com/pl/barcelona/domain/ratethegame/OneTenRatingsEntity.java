/*
 * Immutable value holding one rating's vote count, percentage text and overall vote total, with
 * equality over all four fields.
 */
package com.pl.barcelona.domain.ratethegame;

public final class OneTenRatingsEntity {
    public final int rating;
    public final int votes;
    public final String percentage;
    public final int totalVotes;

    public OneTenRatingsEntity(int rating, int votes, String percentage, int totalVotes) {
        this.rating = rating;
        this.votes = votes;
        this.percentage = percentage;
        this.totalVotes = totalVotes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneTenRatingsEntity)) {
            return false;
        }
        OneTenRatingsEntity oneTenRatingsEntity = (OneTenRatingsEntity) obj;
        // percentage is dereferenced here and in hashCode, so a null percentage throws
        // NullPointerException.
        return this.rating == oneTenRatingsEntity.rating && this.votes == oneTenRatingsEntity.votes && this.percentage.equals(oneTenRatingsEntity.percentage) && this.totalVotes == oneTenRatingsEntity.totalVotes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(rating) is the rating itself. For rating 1, votes 2, percentage hash 3
        // and total 4, the result is 986110 + 1237 = 987347, and overflow wraps silently.
        return Boolean.hashCode(false) + ((((Integer.hashCode(this.rating) * 31 + this.votes) * 31 + this.percentage.hashCode()) * 31 + this.totalVotes) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OneTenRatingsEntity(rating=");
        sb.append(this.rating);
        sb.append(", votes=");
        sb.append(this.votes);
        sb.append(", percentage=");
        sb.append(this.percentage);
        sb.append(", totalVotes=");
        sb.append(this.totalVotes);
        // isYourRating is always printed as false and is not read from a field.
        return sb.append(", isYourRating=false)").toString();
    }
}
