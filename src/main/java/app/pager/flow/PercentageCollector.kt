/*
 * Turns a list of counts into whole percentages. Each count gets the floor of its share, and the
 * points lost to flooring go one at a time to the parts in PercentComparator(6) order. The result
 * is emitted in PercentComparator(4) order. For example, [1, 1, 1] floors to 33 each, which leaves
 * 1 point for the first part in that order.
 */
package app.pager.flow

import app.ads.usecase.PercentComparator
import app.ads.usecase.PercentPart
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.floor

class PercentageCollector(
    val downstream: FlowCollector<Any?>,
    val countSource: GetGamStoryAdUseCase
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val counts = value as List<Int>
        val total = counts.sum()
        val parts = counts.mapIndexed { index, count ->
            val raw = count.toFloat() / total * 100f
            val floored = floor(raw)
            PercentPart(index, raw - floored, floored.toInt())
        }
        val sorted1 = parts.sortedWith(PercentComparator(6))
        val baseSum = sorted1.sumOf { it.count }
        // Hands out the points lost to flooring, one per part, until the total reaches 100.
        var remaining = 100f - baseSum
        sorted1.forEach {
            if (remaining > 0f) {
                it.count++
                remaining -= 1f
            }
        }
        // Both sorts hold the same PercentPart objects, so the increments carry over.
        val sorted2 = sorted1.sortedWith(PercentComparator(4))
        downstream.emit(sorted2.map { it.count })
    }
}
