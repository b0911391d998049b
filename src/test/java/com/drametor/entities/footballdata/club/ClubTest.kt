/*
 * Checks that a Club holding metadata and a team with a ground survives Java serialization, so
 * ClubMetadata, Team and Ground must all be Serializable.
 */
package com.drametor.entities.footballdata.club

import com.drametor.entities.footballdata.common.ClubMetadata
import com.drametor.entities.footballdata.common.Team
import com.drametor.entities.footballdata.fixture.Ground
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class ClubTest {

    @Test
    fun aClubWithMetadataAndATeamsGroundGoesThroughJavaSerialization() {
        val club = Club().apply {
            metadata = ClubMetadata().apply { website = "https://www.fcbarcelona.com" }
            teams = arrayListOf(Team().apply { grounds = arrayListOf(Ground().apply { name = "Spotify Camp Nou" }) })
        }
        val out = ByteArrayOutputStream()
        // use closes the stream, which flushes its buffered bytes into out before toByteArray
        // reads them.
        ObjectOutputStream(out).use { it.writeObject(club) }
        val back = ObjectInputStream(out.toByteArray().inputStream()).readObject() as Club

        assertEquals("https://www.fcbarcelona.com", back.metadata.website)
        // Reading teams[0].grounds[0] shows that the nested lists came back with their elements.
        assertEquals("Spotify Camp Nou", back.teams[0].grounds[0].name)
    }
}
