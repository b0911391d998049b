/*
 * Checks that a BioMetadata holding a nationality and one Honour survives the Parcel round trip
 * that a Bundle goes through when it is passed to another screen.
 */
package com.drametor.entities.content.bio

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BioMetadataTest {

    @Test
    fun aBioPassedToAnotherScreenKeepsItsHonours() {
        val bio = BioMetadata().apply {
            nationality = "Spain"
            honours = arrayListOf(Honour().apply { name = "League"; team = "Example Club"; years = arrayListOf("2019", "2023") })
        }
        val parcel = Parcel.obtain()
        // Writing the whole Bundle, not the object alone, mirrors an intent extra: the Bundle
        // writes the class name and calls the object's own parcel code.
        Bundle().apply { putParcelable("bio", bio) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The read-back Bundle unparcels lazily, so its class loader must be set before
        // getParcelable, or BioMetadata's class may not be found.
        val back = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = BioMetadata::class.java.classLoader }
            .getParcelable<BioMetadata>("bio")!!
        parcel.recycle()

        assertEquals("Spain", back.nationality)
        assertEquals(listOf("League"), back.honours.map { it.name })
        assertEquals(listOf("2019", "2023"), back.honours[0].years)
    }
}
