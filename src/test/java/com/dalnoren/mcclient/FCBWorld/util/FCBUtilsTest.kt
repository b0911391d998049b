package com.dalnoren.mcclient.FCBWorld.util

import com.dalnoren.mcclient.FCBWorld.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class FCBUtilsTest {

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    @Test
    fun aStoredTimestampIsSentUntilResetDataDropsTheArticlesOneAndAsksForANewView() {
        assertNull(FCBUtils.getTimestampPetition("get_articles.php"))
        assertTrue(FCBUtils.mustResetDataBaseData("get_articles.php"))

        FCBUtils.manageTimestampPetition(1700000000L, "get_articles.php")
        FCBUtils.manageTimestampPetition(1600000000L, "get_matches.php")
        assertEquals(1700000000L, FCBUtils.getTimestampPetition("get_articles.php"))
        assertFalse(FCBUtils.mustResetDataBaseData("get_articles.php"))
        assertFalse(FCBUtils.mustResetView())

        FCBUtils.resetData()
        assertNull(FCBUtils.getTimestampPetition("get_articles.php"))
        assertTrue(FCBUtils.mustResetDataBaseData("get_articles.php"))
        assertEquals(1600000000L, FCBUtils.getTimestampPetition("get_matches.php"))
        assertTrue(FCBUtils.mustResetView())
    }
}
