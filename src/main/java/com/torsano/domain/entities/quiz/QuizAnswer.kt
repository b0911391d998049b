/*
 * Holds one quiz answer, with whether it is correct and whether it is selected, and writes it to a
 * Parcel. Quiz writes each of its answers through this method, so this field order is shared with
 * Quiz's layout.
 */
package com.torsano.domain.entities.quiz

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator

data class QuizAnswer(
    val id: String,
    val isCorrect: Boolean,
    val answer: String,
    val isSelected: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isCorrect) 1 else 0)
        parcel.writeString(answer)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizAnswer> = ParcelableCreator(16)
    }
}
