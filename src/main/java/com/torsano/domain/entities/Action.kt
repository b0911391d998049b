package com.torsano.domain.entities

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.bottomsheet.BottomSheetConfig
import kotlinx.serialization.Serializable

/**
 * What a page, clip, card or category does when its action is tapped. Which of the ids is used
 * depends on type.
 */
@Serializable
data class Action(
    val url: String,
    val type: ActionType,
    val text: String? = null,
    val description: String? = null,
    val playStoreId: String? = null,
    val clipCollectionId: String? = null,
    val sheetConfig: BottomSheetConfig? = null,
    val sheetTitle: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val clipId: String? = null,
    val storyId: String? = null,
    val isCurrentlyPresented: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Same order as the reader of kind 6; the nullable enum has a presence flag. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type.name)
        parcel.writeString(text)
        parcel.writeString(description)
        parcel.writeString(playStoreId)
        parcel.writeString(clipCollectionId)
        if (sheetConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(sheetConfig.name)
        }
        parcel.writeString(sheetTitle)
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(clipId)
        parcel.writeString(storyId)
        parcel.writeInt(if (isCurrentlyPresented) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = ParcelableCreator(6)
    }
}
