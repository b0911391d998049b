/*
 * Checks that a SelriTiaHeader survives Java serialization to bytes and back. The header holds
 * header events, key events and a PhotoItem as lead media, and that item holds a tag and a
 * variant. Any object reached from the header that is not Serializable makes writeObject throw
 * NotSerializableException and fails the test.
 */
package com.drametor.entities.content.selritia

import com.drametor.entities.content.generic.ContentTag
import com.drametor.entities.content.photo.PhotoItem
import com.drametor.entities.content.photo.PhotoVariant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class SelriTiaHeaderTest {

    @Test
    fun aHeaderWithEventsAndALeadPhotoGoesThroughJavaSerialization() {
        val header = SelriTiaHeader().apply {
            headerEvents = arrayOf(SelriTiaHeaderEvents().apply { title = "Kick-off" })
            keyEvents = arrayOf(SelriTiaHeaderEvents().apply { title = "Goal" })
            leadMedia = PhotoItem().apply { title = "Camp Nou"; tags = listOf(ContentTag()); variants = listOf(PhotoVariant()) }
        }
        val out = ByteArrayOutputStream()
        ObjectOutputStream(out).use { it.writeObject(header) }
        // Reads from the same bytes; the cast fails if any other class comes out.
        val back = ObjectInputStream(out.toByteArray().inputStream()).readObject() as SelriTiaHeader

        // Only the key events and the lead photo's title are checked, but headerEvents is set too,
        // so its elements must serialize as well.
        assertEquals("Goal", back.keyEvents[0].title)
        assertEquals("Camp Nou", back.leadMedia.title)
    }
}
