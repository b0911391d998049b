/*
 * Implements several unrelated orderings in one Comparator, chosen by mode. Modes 0 to 6 each cast
 * both arguments to one type and compare them, and any other mode orders SortEntry values by
 * timestamp. An argument of the wrong type fails with ClassCastException.
 */
package app.sort

import com.google.common.collect.ComparisonChain
import diagnostics.SafeClass
import errors.ErrorReporter
import records.SortEntry
import segment.Segment

class MultiComparator(
    val mode: Int,
) : Comparator<Any> {

    override fun compare(
        o1: Any,
        o2: Any,
    ): Int {
        return when (mode) {
            // Only the first element of each list is compared.
            0 -> ((o1 as List<*>)[0] as BottomSheetState).compareWith((o2 as List<*>)[0] as BottomSheetState)

            1 -> CalendarCell.compare(o1 as CalendarCell, o2 as CalendarCell)

            2 -> {
                val relCal = o1 as CalendarCell
                val target = o2 as CalendarCell
                // Cells with both flags set sort first; within a group the ordering is reversed
                // unless both flags are set.
                val priSortType = if (relCal.isSelected && relCal.isInMonth) {
                    SortOrderings.VALUE_ORDERING
                } else {
                    SortOrderings.VALUE_ORDERING.reverse()
                }
                // compareTrueFirst decides the group, and start and end times only break ties
                // within it. Checking only relCal's flags therefore picks the right ordering for
                // both cells.
                ComparisonChain.start()
                    .compareTrueFirst(relCal.isSelected && relCal.isInMonth, target.isSelected && target.isInMonth)
                    .compare(
                        relCal.startTime,
                        target.startTime,
                        priSortType,
                    )
                    .compare(
                        relCal.endTime,
                        target.endTime,
                        priSortType,
                    ).result()
            }

            3 -> {
                val left = o1 as Segment
                val right = o2 as Segment
                left.start - right.start
            }

            4 -> {
                val left = o1 as Segment
                val right = o2 as Segment
                left.weight.compareTo(right.weight)
            }

            5 -> {
                val left = o1 as ByteArray
                val right = o2 as ByteArray

                // Shorter arrays sort first. Arrays of equal length compare by their first
                // differing signed byte, so [0x7F] sorts after [0x80] because 127 - (-128) = 255.
                if (left.size == right.size) {
                    var i = 0
                    while (i < left.size) {
                        val lv = left[i]
                        val rv = right[i]
                        if (lv != rv) {
                            return lv.toInt() - rv.toInt()
                        }

                        i++
                    }
                    0
                } else {
                    left.size - right.size
                }
            }

            6 -> {
                val left = o1 as SortEntry
                val right = o2 as SortEntry
                if (!ErrorReporter.isDisabled(SafeClass::class.java)) {
                    try {
                        // Newest timestamp first, and a null timestamp sorts before any non-null
                        // one: a null left against a set right gives -1.
                        if (left.timestamp != null)
                            right.timestamp?.compareTo(left.timestamp) ?: 1
                        else if (right.timestamp == null)
                            0
                        else
                            -1
                    } catch (ex: Throwable) {
                        // A failure is reported and the pair is treated as equal; with reporting
                        // disabled, every pair is equal.
                        ErrorReporter.report(SafeClass::class.java, ex)
                        0
                    }
                } else {
                    0
                }
            }

            else -> {
                val left = o1 as SortEntry
                val right = o2 as SortEntry
                if (left.timestamp != null) {
                    right.timestamp?.compareTo(left.timestamp) ?: 1
                } else if (right.timestamp == null) {
                    0
                } else {
                    -1
                }
            }
        }
    }

}
