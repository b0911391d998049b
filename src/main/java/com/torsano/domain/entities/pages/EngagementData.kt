/*
 * Pairs a page's poll and quiz, both EMPTY by default. writeToParcel writes the poll and then the
 * quiz, each through its own writeToParcel, and CREATOR reads them back.
 */
package com.torsano.domain.entities.pages

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator
import com.torsano.domain.entities.polls.PollData
import com.torsano.domain.entities.quiz.Quiz

/** The poll or quiz a page carries; the other one is EMPTY. */
data class EngagementData(
    val poll: PollData = PollData.EMPTY,
    val quiz: Quiz = Quiz.EMPTY,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * There is no presence flag; both parts are always written, so the reader must take poll then
     * quiz in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        poll.writeToParcel(parcel, flags)
        quiz.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EngagementData> = ParcelableCreator(8)
    }
}
