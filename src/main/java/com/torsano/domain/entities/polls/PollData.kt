/*
 * Holds a poll page's question, answers and vote state, and flattens them into a Parcel. The
 * answers are written as a count followed by each PollAnswer's own fields, so a reader knows how
 * many answers follow before the question.
 */
package com.torsano.domain.entities.polls

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator

/**
 * A poll page's question and answers; selectedAnswerId is the user's vote, if any.
 */
data class PollData(
    val pollId: String,
    val engagementUnitId: String,
    val answers: List<PollAnswer>,
    val question: String,
    val showVoteCount: Boolean,
    val selectedAnswerId: String? = null,
    val sideBySideLayout: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pollId)
        parcel.writeString(engagementUnitId)
        // The count goes first, so an empty list writes 0 and no answer fields.
        parcel.writeInt(answers.size)
        answers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(question)
        parcel.writeInt(if (showVoteCount) 1 else 0)
        // writeString takes null, so a missing vote needs no separate presence flag, unlike Quiz's
        // nullable index.
        parcel.writeString(selectedAnswerId)
        parcel.writeInt(if (sideBySideLayout) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollData> = ParcelableCreator(12)

        /**
         * A blank poll with no answers, no vote, vote counts hidden and side-by-side layout off.
         */
        @JvmField
        val EMPTY = PollData("", "", emptyList(), "", false)
    }
}
