/*
 * Routes each emitted flow value to one of several UI actions chosen by mode, casting the untyped
 * target and owner to what that mode expects. Modes update Compose state, move focus or hide the
 * keyboard, copy back-gesture progress, call a callback in a scope, pick the dominant month of
 * nearby calendar rows, or, by default, pair each value with the one before it. A mismatch between
 * mode and argument types only fails, with ClassCastException, when a value is emitted, not at
 * construction.
 */
package ui.compose.collector

import android.view.View

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import calendar.CalendarMonth

import com.pl.barcelona.core.base.SsoStepMarker
import com.pl.barcelona.matches.calendar.CalendarCellUiData
import com.pl.barcelona.matches.calendar.CalendarState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

import java.time.YearMonth
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.toJavaLocalDate

class ComposeFlowCollector : FlowCollector<Any?> {

    /**
     * Selects the branch in emit; modes 3 and 4 have no branch of their own and fall into the
     * default one.
     */
    @JvmField
    val mode: Int
    /**
     * Per-mode payload; the cast in each branch of emit gives its expected type, as it does for
     * owner below.
     */
    @JvmField
    val target: Any
    @JvmField
    val owner: Any

    /**
     * Mode 2 shortcut; the owner comes first here but last in the general constructor.
     */
    constructor(owner: FocusRequester, target: MutableState<*>) {
        this.mode = 2
        this.target = target
        this.owner = owner
    }

    constructor(mode: Int, target: Any, owner: Any) {
        this.mode = mode
        this.target = target
        this.owner = owner
    }

    @Override
    public override suspend fun emit(value: Any?) {
        when (this.mode) {
            // The state is written before the view model is told, so both hold the same set.
            0 -> {
                val players = value as Set<String>
                val setter = this.target as MutableState<Set<String>>
                setter.value = players
                (this.owner as StorytellerEntryPointViewModel).setSelectedItems(players)
            }
            1 -> {
                // Only the arrival of a Unit signal matters; any other value fails this cast.
                val flow = value as Unit
                (this.target as FocusManager).clearFocus()
                // A null controller leaves the keyboard untouched.
                val insetsController = ViewCompat.getWindowInsetsController(this.owner as View)
                if (insetsController != null) {
                    insetsController.hide(WindowInsetsCompat.Type.ime())
                }
            }
            2 -> {
                // Focus is requested before the new value is set, and the selection collapses at
                // the end, so "abc" gets selection 3..3.
                val current = value as String
                (this.owner as FocusRequester).requestFocus()
                val textFieldValue = TextFieldValue(current)
                val length = current.length
                val updated = textFieldValue.copy(selection = TextRange(length, length))
                val setter = this.target as MutableState<Any>
                setter.value = updated
            }
            // Modes 3 and 4 were the ripple library's own interaction collectors (its internal
            // RippleNode and RippleContainer); no caller of this class uses them.
            5 -> {
                // Every back event sets the flag to true and copies its progress into the float
                // state.
                val backEvent = value as BackEventCompat
                val setter = this.target as MutableState<Any>
                setter.value = true

                val floater = this.owner as MutableFloatState
                val progress = backEvent.progress
                floater.floatValue = progress
            }
            6 -> {
                val marker = value as SsoStepMarker
                val callback = this.target as Function2<CoroutineScope, SsoStepMarker, Unit>
                val scope = this.owner as CoroutineScope
                callback.invoke(scope, marker)
            }
            7 -> {
                // The value is a starting row index; up to eight rows from it are sampled, and
                // indices past the list end give null and are skipped.
                val index = (value as Number).toInt()
                val rows = this.target as List<*>
                val updateReadyMonthsOnScrollValue = this.owner
                val monthFrequency = mutableMapOf<Int, Int>()
                val yearFrequency = mutableMapOf<Int, Int>()

                // Counts the months and years of the days in the next eight rows
                for (offset in 0 until 8) {
                    val row = rows.getOrNull(index + offset) as List<*>?
                    val dayUiData = row?.getOrNull(3) as CalendarState?
                    if (dayUiData is CalendarCellUiData) {
                        val calendarMonth: CalendarMonth? = CalendarMonth(dayUiData.date.toJavaLocalDate())
                        if (calendarMonth != null) {
                            val date = calendarMonth.date
                            // Months and years are tallied separately, so the chosen month and
                            // year are each the most frequent on their own.
                            monthFrequency[date.monthValue] = (monthFrequency[date.monthValue] ?: 0) + 1
                            yearFrequency[date.year] = (yearFrequency[date.year] ?: 0) + 1
                        }
                    }
                }

                // maxByOrNull keeps the first highest entry and mutableMapOf keeps insertion
                // order, so ties go to the earliest row: four December 2023 cells then four
                // January 2024 cells give 12 and 2023.
                val monthOfMax = monthFrequency.maxByOrNull { entry -> entry.value }?.key
                val yearOfMax = yearFrequency.maxByOrNull { entry -> entry.value }?.key
                val pair = Pair(monthOfMax, yearOfMax)
                val month = pair.first
                val year = pair.second

                // Both are null only when no calendar cell was found, and then the callback is
                // skipped; five January 2024 and three February 2024 cells report 2024-01.
                if (month != null && year != null) {
                    (updateReadyMonthsOnScrollValue as Function1<YearMonth, Unit>).invoke(
                        YearMonth.of(year, month)
                    )
                }
            }
            else -> {
                // The swap is atomic; the first emission only stores its value and each later one
                // emits (previous, current), so a, b, c yield (a, b) then (b, c). A null value is
                // stored too, so the emission after it is not paired.
                val old = (this.target as AtomicReference<Any?>).getAndSet(value)
                if (old != null) {
                    val pair = Pair(old, value)
                    (this.owner as FlowCollector<Any?>).emit(pair)
                }
            }
        }
    }
}
