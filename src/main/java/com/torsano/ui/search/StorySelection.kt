/*
 * Carries a selected story and page, their indexes, category names and read flag across a Parcel.
 * writeToParcel and CREATOR.createFromParcel must write and read the fields in the same order:
 * story, storyIndex, page, pageIndex, categories, isRead.
 */
package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story


class StorySelection(
    val story: Story,
    val storyIndex: Int,
    val page: Page,
    val pageIndex: Int,
    val categories: List<String>,
    val isRead: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorySelection> {
            // The category list is asserted non-null because writeToParcel always writes a
            // non-null list.
            override fun createFromParcel(parcel: Parcel) = StorySelection(
                Story.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                Page.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<StorySelection>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        this.story.writeToParcel(dest, flags)
        dest.writeInt(this.storyIndex)
        this.page.writeToParcel(dest, flags)
        dest.writeInt(this.pageIndex)
        dest.writeStringList(this.categories)
        // The Boolean is stored as 1 or 0, and reading treats any non-zero value as true.
        dest.writeInt(if (this.isRead) 1 else 0)
    }
}
