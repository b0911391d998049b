/*
 * Checks that CmsDateMapper moves a UTC timestamp into the default Joda zone: at +02:00, 14:30Z
 * reads as hour 16.
 */
package com.pl.barcelona.data.common

import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CmsDateMapperTest {

    @Test
    fun aUtcTimeIsShownInTheDevicesZone() {
        // The previous default is restored in finally, so later tests in the same JVM keep their
        // zone.
        val zone = DateTimeZone.getDefault()
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(2))
        try {
            assertEquals(16, CmsDateMapper().mapFrom("2021-03-05T14:30:00Z").hourOfDay)
        } finally {
            DateTimeZone.setDefault(zone)
        }
    }
}
