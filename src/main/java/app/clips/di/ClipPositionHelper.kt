/*
 * Marks which clips in a fetched list should request an ad and numbers those ad slots.
 */
package app.clips.di

import app.settings.SettingsRepository2
import com.torsano.domain.clips.entities.Clip

class ClipPositionHelper(val settingsRepository: SettingsRepository2) {
    companion object {
        // Flags the clips at the ad positions and numbers them in order.
        @JvmStatic
        fun assignPositions(
            pageSize: Int,
            lastPageSize: Int,
            rawClips: List<Clip>,
        ): ArrayList<Clip> {
            var position = 1
            val list = arrayListOf<Clip>()

            rawClips.forEachIndexed { index, clip ->
                val itemPosition = index + 1
                // Because && binds tighter than ||, this reads as (periodic hit and not the first
                // item) or item equals lastPageSize. For example, pageSize 5, lastPageSize 3 and 8
                // clips flag items 3 and 8 with adIndex 1 and 2. A pageSize of 0 throws
                // ArithmeticException, and the clips passed in are changed in place.
                if ((itemPosition - lastPageSize) % pageSize == 0 && index != 0 || itemPosition == lastPageSize) {
                    clip.shouldRequestAd = true
                    clip.adIndex = position
                    position++
                }
                list.add(clip)
            }
            return list
        }
    }
}
