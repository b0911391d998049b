/*
 * Feeds small JSON objects to FCBGson.gson and checks the Match fields they become. The live
 * status text maps to 0, 1 or 2, a date in seconds becomes milliseconds, and numeric strings
 * become integers. Missing or empty values are expected to give 0 and leave the other fields
 * readable.
 */
package com.dalnoren.mcclient.FCBWorld.model.service

import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.model.Match
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class FCBGsonTest {

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    private fun match(json: String) = FCBGson.gson.fromJson(json, Match::class.java)

    @Test
    fun theLiveStatusTextGivesNotStartedInPlayOrFinished() {
        assertEquals(0, match("""{"live_status":"Not started"}""").status)
        // A half name with a minute is status 1.
        assertEquals(1, match("""{"live_status":"2nd half","live_minute":"67"}""").status)
        assertEquals(2, match("""{"live_status":"Finished"}""").status)
    }

    @Test
    fun secondsAndNumericStringsBecomeTheMatchsDateMinuteAndError() {
        val m = match("""{"date":1700000000,"live_minute":"67","error":"3"}""")
        // 1700000000 seconds times 1000 gives 1700000000000 milliseconds.
        assertEquals(1700000000000L, m.matchDate.time)
        assertEquals(67, m.liveMinute)
        assertEquals(3, m.error)
        // absent, the error is 0 and the minute 0
        assertEquals(0, match("{}").error)
    }

    @Test
    fun anEmptyLiveMinuteIsMinute0AndTheRestOfTheMatchIsRead() {
        val m = match("""{"live_minute":"","live_status":"Finished"}""")
        // The empty minute string is read as 0, and the status after it is still parsed as 2.
        assertEquals(0, m.liveMinute)
        assertEquals(2, m.status)
    }
}
