package ui.compose.collector

import android.view.View

import androidx.compose.foundation.interaction.j
import androidx.compose.foundation.interaction.n_2
import androidx.compose.foundation.interaction.o_2
import androidx.compose.material.ripple.f_2
import androidx.compose.material.ripple.i_2
import androidx.compose.material.ripple.k
import androidx.compose.material.ripple.l_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.U_2
import androidx.compose.ui.focus.g
import androidx.compose.ui.focus.p_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.text.K_2
import androidx.compose.ui.text.input.A_2
import androidx.core.view.c0_2

import com.pl.barcelona.core.base.SsoStepMarker
import com.pl.barcelona.matches.calendar.CalendarCellUiData
import com.pl.barcelona.matches.calendar.CalendarConfig
import com.pl.barcelona.matches.calendar.CalendarState

import java.time.YearMonth
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import model.CalendarMonth
import node.DrawInvalidation

/**
 * Behaviour depends on mode. For each mode, target and owner must have the types that its branch
 * casts them to, or emit throws ClassCastException.
 */
class ComposeFlowCollector : FlowCollector<Any?> {

    @JvmField
    val mode: Int
    @JvmField
    val target: Any
    @JvmField
    val owner: Any

    /**
     * Fixes mode to 2, so target receives the text-field value built from each emitted string.
     */
    constructor(owner: p_2, target: MutableState<*>) {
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
            0 -> {
                val players = value as Set<String>
                val setter = this.target as MutableState<Set<String>>
                setter.value = players
                (this.owner as com.torsano.ui.compose.viewmodel.b_2).u2(players)
            }
            1 -> {
                val flow = value as Unit
                g.a(this.target as g)
                val insetsController = c0_2.h(this.owner as View)
                if (insetsController != null) {
                    insetsController.a.h(8)
                }
            }
            2 -> {
                val current = value as String
                (this.owner as p_2).b()
                // Both arguments are the string length, so for "abc" they are 3 and 3.
                val textFieldValue = A_2(current, 0L, 6)
                val length = current.length
                val updated = A_2.a(textFieldValue, null, K_2.b(length, length), 5)
                val setter = this.target as MutableState<Any>
                setter.value = updated
            }
            3 -> {
                val addRipple = value as j
                val rippleHostMap = this.target as l_2
                if (addRipple is o_2) {
                    val rippleHost = rippleHostMap as androidx.compose.material.ripple.a_2
                    // The ripple container is created lazily on the first press
                    var container: i_2? = rippleHost.k
                    if (container == null) {
                        container = androidx.compose.material.ripple.p_2.a(rippleHost.j)
                        rippleHost.k = container
                    }
                    // The host view is stored in l so the release and cancel branches below can
                    // reach the ripple that this press started.
                    val rippleHostView = container!!.a(rippleHost)
                    val rippleSize = rippleHost.n
                    val radius = rippleHost.o
                    val color = (rippleHost.h.value as v_2).a
                    val rippleAlpha = (rippleHost.i.value as f_2).d
                    val onInvalidate = rippleHost.p
                    rippleHostView.b(addRipple, rippleHost.f, rippleSize, radius, color, rippleAlpha, onInvalidate)
                    rippleHost.l.value = rippleHostView
                } else if (addRipple is androidx.compose.foundation.interaction.p_2) {
                    val ripple = addRipple.a
                    // Releasing before any press has stored a host view does nothing.
                    val needed = (rippleHostMap as androidx.compose.material.ripple.a_2).l.value as k?
                    if (needed != null) {
                        needed.d()
                    }
                } else if (addRipple is n_2) {
                    val failedRipple2 = addRipple.a
                    // Cancelling before any press has stored a host view does nothing.
                    val failed = (rippleHostMap as androidx.compose.material.ripple.a_2).l.value as k?
                    if (failed != null) {
                        failed.d()
                    }
                } else {
                    // Other interactions go to e in the owner's scope.
                    rippleHostMap.e.b(addRipple, this.owner as CoroutineScope)
                }
            }
            4 -> {
                val interaction = value as j
                val rippleNode = this.target as androidx.compose.material.ripple.n_2
                if (interaction is androidx.compose.foundation.interaction.q_2) {
                    // Press interactions wait until the node is attached
                    if (rippleNode.y) {
                        rippleNode.Q0(interaction)
                    } else {
                        rippleNode.z.b(interaction)
                    }
                } else {
                    var stateLayer = rippleNode.v
                    // The state layer is built on the first non-press interaction and then reused;
                    // draw is invalidated when it first appears.
                    if (stateLayer == null) {
                        stateLayer = androidx.compose.material.ripple.q_2(rippleNode.u as Function0<*>, rippleNode.r)
                        DrawInvalidation.invalidateDraw(rippleNode)
                        rippleNode.v = stateLayer
                    }
                    stateLayer.b(interaction, this.owner as CoroutineScope)
                }
            }
            5 -> {
                val backEvent = value as androidx.activity.b_2
                val setter = this.target as MutableState<Any>
                // The flag is set on every back event, not only the first, and then the event's
                // progress is written to the float state.
                setter.value = true

                val floater = this.owner as U_2
                val progress = backEvent.c
                (floater as ParcelableSnapshotMutableFloatState).s(progress)
            }
            6 -> {
                val marker = value as SsoStepMarker
                val callback = this.target as Function2<CoroutineScope, SsoStepMarker, Unit>
                val scope = this.owner as CoroutineScope
                callback.invoke(scope, marker)
            }
            7 -> {
                // value must be a Number; it is the index of the first of the eight rows
                // inspected.
                val index = (value as Number).toInt()
                val baseIndex = CalendarConfig.baseIndex
                val rows = this.target as List<*>
                val updateReadyMonthsOnScrollValue = this.owner
                val monthFrequency = mutableMapOf<Int, Int>()
                val yearFrequency = mutableMapOf<Int, Int>()

                // Counts the months and years of the days in the next eight rows
                for (offset in 0 until 8) {
                    // getOrNull turns rows past the end into null, so near the end fewer rows are
                    // counted. Cells at position 3 that are not CalendarCellUiData, or have a null
                    // date, are skipped.
                    val row = rows.getOrNull(index + offset) as List<*>?
                    val dayUiData = row?.getOrNull(3) as CalendarState?
                    if (dayUiData is CalendarCellUiData) {
                        val calendarMonth: CalendarMonth? = dayUiData.date
                        if (calendarMonth != null) {
                            val date = calendarMonth.date
                            monthFrequency[date.monthValue] = (monthFrequency[date.monthValue] ?: 0) + 1
                            yearFrequency[date.year] = (yearFrequency[date.year] ?: 0) + 1
                        }
                    }
                }

                // Month and year are chosen separately. Ties go to the first key counted, because
                // maxByOrNull keeps the first maximum and mutableMapOf keeps insertion order. With
                // five rows in month 4 and three in month 3, month 4 wins.
                val monthOfMax = monthFrequency.maxByOrNull { entry -> entry.value }?.key
                val yearOfMax = yearFrequency.maxByOrNull { entry -> entry.value }?.key
                val pair = Pair(monthOfMax, yearOfMax)
                val month = pair.first
                val year = pair.second

                // The callback is not called when none of the inspected rows has a dated cell.
                if (month != null && year != null) {
                    (updateReadyMonthsOnScrollValue as Function1<YearMonth, Unit>).invoke(
                        YearMonth.of(year, month)
                    )
                }
            }
            else -> {
                // The first value is only stored. After that each value is emitted paired with the
                // one before it, so a, b, c emits (a, b) and then (b, c).
                val old = (this.target as AtomicReference<Any?>).getAndSet(value)
                if (old != null) {
                    val pair = Pair(old, value)
                    (this.owner as FlowCollector<Any?>).emit(pair)
                }
            }
        }
    }
}
