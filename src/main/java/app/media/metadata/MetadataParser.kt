/*
 * Holds an abstract decoder whose public decode checks the layout of the buffer's ByteBuffer and
 * then hands both to a subclass, next to two more abstract callbacks for a load failure and a
 * loaded typeface. Its companion gathers static helpers: two Compose UI functions (a playback-time
 * label and a player action button), rectangle and bounds checks, Json-only guards for
 * kotlinx.serialization, recursive okio directory deletion, JSON parsing into an EventBinding, and
 * grouping of goal events into match-centre items. startTracking and stopTracking share one
 * observer map keyed by activity hash code, so a stop only undoes a start made for an activity
 * with the same hash.
 */
package app.media.metadata

import ag.q_2
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.compose.foundation.layout.Q
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.k
import androidx.compose.material3.d0_2
import androidx.compose.material3.g0_2
import androidx.compose.runtime.P_2
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.node.h_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.platform.p0_2
import androidx.compose.ui.text.G_2
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.K_2
import androidx.compose.ui.text.font.v_2
import androidx.media3.common.Metadata
import com.facebook.appevents.codeless.internal.`EventBinding$ActionType`
import com.facebook.appevents.codeless.internal.`EventBinding$MappingMethod`
import com.pl.barcelona.matchcentre.MatchCentreItem
import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.match.Event
import com.torsano.cliprefactoring.presentation.clip.components.K0_2
import com.torsano.ui.pager.components.playerActions.o_2
import com.torsano.ui.pager.components.playerActions.r
import com.torsano.ui.pager.components.playerActions.t_2
import k4.EventBinding
import kotlin.collections.y
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import o4.u_2
import okio.FileSystem
import okio.Path
import org.json.JSONException
import org.json.JSONObject
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale

/**
 * Subclasses supply the two-argument decode and the two callbacks; the one-argument decode is the
 * entry point that validates the buffer before delegating.
 */
abstract class MetadataParser {
    companion object {
        /**
         * Only decrementRefCount writes this in the shown code, and it never takes the value below
         * zero.
         */
        @JvmField
        var refCount: Int = 0

        @Volatile
        @JvmField
        var sharedFallbackRenderer: o3.b_2? = null

        /**
         * Volatile for the same reason as the field above; the two slots are set independently.
         */
        @Volatile
        @JvmField
        var sharedFallbackRenderer2: o3.a_2? = null

        /**
         * Builds a new Z.c_2 with both arguments 1.0 on every call, so callers never share one
         * instance.
         */
        @JvmStatic
        fun defaultDensity(): Z.c_2 {
            return Z.c_2(1.0f, 1.0f)
        }

        /** Builds the rectangle spanned by a packed offset and a packed size. */
        @JvmStatic
        fun toRect(offset: Long, size: Long): G.d_2 {
            // right adds the width-like part of size to the same offset value used for left, and
            // bottom does the same with top, so with offset (10, 20) and size (30, 40) the result
            // spans 10..40 by 20..60.
            val left = G.c_2.d(offset)
            val top = G.c_2.e(offset)
            val x = G.c_2.d(offset)
            val right = G.f_2.e(size) + x
            val y = G.c_2.e(offset)
            val bottom = G.f_2.b(size) + y
            return G.d_2(left, top, right, bottom)
        }

        /** Shows the "position / duration" label, fading in and out with [visible]. */
        @JvmStatic
        fun playbackTime(
            position: Long,
            duration: Long,
            visible: Boolean,
            modifier: p_2?,
            positionColor: Long,
            durationColor: Long,
            composer: i_2,
            changed: Int
        ) {
            // Each parameter owns a bit group in changed/dirty: position 0xe, duration 0x70,
            // visible 0x380, modifier 0xc00, positionColor 0xe000, durationColor 0x70000. When the
            // caller left a group at zero, the group is filled from the result of composerImpl.e
            // or composerImpl.g, using the higher value (4, 32, 256, 16384, 131072) when that call
            // returns true and the lower one otherwise.
            val composerImpl = composer as m_2
            composerImpl.S(2144671857)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composerImpl.e(position)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.e(duration)) 32 else 16)
            }
            // The modifier group is always forced to 0xc00, so the modifier argument never takes
            // part in the skip test below.
            var dirty2 = (if ((changed and 0x380) == 0) dirty or (if (composerImpl.g(visible)) 256 else 128) else dirty) or 0xc00
            if ((0xe000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.e(positionColor)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.e(durationColor)) 131072 else 65536)
            }
            val usedModifier: p_2?
            if ((0x5b6db and dirty2) == 74898 && composerImpl.x()) {
                composerImpl.K()
                usedModifier = modifier
            } else {
                val companion = androidx.compose.ui.m_2.d
                // The alpha target is 1 or 0 from visible and moves with a 150 ms spec, so a
                // change of visible fades the label rather than removing it.
                val alpha = androidx.compose.animation.core.c_2.b(
                    if (visible) 1.0f else 0.0f,
                    androidx.compose.animation.core.b_2.s(150, 0, null, 6), null, composerImpl, 48, 28
                )
                val fontSize = y.p(28)
                composerImpl.R(2094446771)
                val measurer = K_2.h(composerImpl)
                val density = composerImpl.k(c0_2.f) as Z.b_2
                val weight = v_2.j
                // Measures the widest label so the box keeps a fixed size while the time changes
                val textSize = G_2.a(
                    measurer, androidx.compose.ui.text.g(6, "00:00 / 00:00", null),
                    I_2(0L, fontSize, weight, null, 0L, 0, 0L, 16777209), 0,
                    false, 0, 0L, null, null, null, 2044
                ).c
                // The measured value packs width in its high 32 bits and height in its low 32
                // bits; each half goes through density.f0 before sizing the box.
                val width = density.f0((textSize shr 32).toInt())
                val height = density.f0((0xffffffffL and textSize).toInt())
                val padding = 12f
                // The box is the widest label plus 24 horizontally and plus 12 (the padding)
                // vertically, so a label measured at 100 by 20 gets a 124 by 32 box.
                val boxSize = Ag.d_2.a(24 + width, height + padding)
                composerImpl.p(false)
                // The alpha is applied to the whole outer box, so both numbers and the slash fade
                // together.
                val boxModifier = androidx.compose.ui.draw.f_2.a(
                    V_2.f(
                        androidx.compose.foundation.layout.b_2.t(companion, 0.0f, 0.0f, 0.0f, 10f, 7),
                        Z.g.a(boxSize)
                    ),
                    (alpha.value as Number).toFloat()
                )
                val topEnd = androidx.compose.ui.b_2.h
                val boxPolicy = k.e(topEnd, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = androidx.compose.ui.a_2.e(composerImpl, boxModifier)
                val nodeCompanion = h_2.k0
                val constructor = androidx.compose.ui.node.g.b
                composerImpl.U()
                // Every node below follows the same sequence: U(), then l(constructor) when
                // composerImpl.O is true or d0() when it is false, then the policy and locals,
                // then the materialized modifier.
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setBoxHash = u_2.a(nodeCompanion, composerImpl, boxPolicy, composerImpl, boxLocals)
                if (composerImpl.O || composerImpl.G() != boxHash) {
                    e7.b_2.d(boxHash, composerImpl, boxHash, setBoxHash)
                }
                val setModifier = androidx.compose.ui.node.g.c
                androidx.compose.runtime.c_2.a0(composerImpl, boxMaterialized, setModifier)
                val spacing = 6f
                // The inner box adds 12 horizontal and 6 vertical padding, and the row uses the
                // same 6 as its spacing between texts.
                val innerModifier = androidx.compose.foundation.layout.b_2.q(companion, padding, spacing)
                val innerPolicy = k.e(topEnd, false)
                val innerHash = composerImpl.P
                val innerLocals = composerImpl.m()
                val innerMaterialized = androidx.compose.ui.a_2.e(composerImpl, innerModifier)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setInnerHash = u_2.a(nodeCompanion, composerImpl, innerPolicy, composerImpl, innerLocals)
                if (composerImpl.O || composerImpl.G() != innerHash) {
                    e7.b_2.d(innerHash, composerImpl, innerHash, setInnerHash)
                }
                androidx.compose.runtime.c_2.a0(composerImpl, innerMaterialized, setModifier)
                val rowPolicy = Q.a(
                    androidx.compose.foundation.layout.g.g(spacing),
                    androidx.compose.ui.b_2.n, composerImpl, 54
                )
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized = androidx.compose.ui.a_2.e(composerImpl, companion)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setRowHash = u_2.a(nodeCompanion, composerImpl, rowPolicy, composerImpl, rowLocals)
                if (composerImpl.O || composerImpl.G() != rowHash) {
                    e7.b_2.d(rowHash, composerImpl, rowHash, setRowHash)
                }
                androidx.compose.runtime.c_2.a0(composerImpl, rowMaterialized, setModifier)
                val typography = g0_2.a
                // Tabular digits keep the label from jittering as the numbers change
                val digitsStyle = I_2.a(
                    (composerImpl.k(typography) as androidx.compose.material3.e0_2).k, 0L, fontSize, weight, null,
                    "tnum", 0L, 0, 0L, null, null, 16777145
                )
                // Negative inputs clamp to zero and are treated as milliseconds: 75500 gives 75 s,
                // shown as "1:15". Minutes are not wrapped at 60, so 3725000 gives "62:05".
                val positionTotalSeconds = (maxOf(0L, position) / 1000).toInt()
                val positionMinutes = positionTotalSeconds / 60
                val positionSeconds = positionTotalSeconds % 60
                val positionText = String.format(Locale.getDefault(), "%d:%02d", positionMinutes, positionSeconds)
                // Shifting by 6 moves the positionColor group (0xe000) into 0x380, the group of
                // the third argument of d0_2.b, which is the color passed here.
                val positionFlags = (dirty2 shr 6) and 0x380
                d0_2.b(
                    positionText, null, positionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    digitsStyle, composerImpl, positionFlags, 0, 65530
                )
                // The slash uses positionColor, a fixed size of 14 and the plain typography style,
                // not the tabular digits style, and also receives the positionColor group.
                d0_2.b(
                    "/", null, positionColor, y.p(14), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(typography) as androidx.compose.material3.e0_2).k, composerImpl,
                    positionFlags or 0x30c06, 0, 65490
                )
                // Same clamping and minute/second split as the position, so a negative or unknown
                // duration shows "0:00".
                val durationTotalSeconds = (maxOf(0L, duration) / 1000).toInt()
                val durationMinutes = durationTotalSeconds / 60
                val durationSeconds = durationTotalSeconds % 60
                // Shifting by 9 moves the durationColor group (0x70000) into the 0x380 slot that
                // matches this call's color argument.
                d0_2.b(
                    String.format(Locale.getDefault(), "%d:%02d", durationMinutes, durationSeconds), null, durationColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, digitsStyle, composerImpl,
                    (dirty2 shr 9) and 0x380, 0, 65530
                )
                // These three p(true) calls follow the three nodes emitted above (outer box, inner
                // box, row); adding or removing a nested node means changing this count as well.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
                usedModifier = companion
            }
            // Runs on both the skipped and the full path, passing the original changed value
            // rather than dirty2 into a new K0_2 together with every argument, and only when r()
            // returns non-null.
            composerImpl.r()?.d = K0_2(position, duration, visible, usedModifier, positionColor, durationColor, changed)
        }

        @JvmStatic
        fun playerActionButton(action: of.e_2, composer: i_2, changed: Int) {
            val composerImpl = composer as m_2
            composerImpl.S(-509504787)
            // action has the only bit group (0xe); with bits 0 and 3 clear and the lower value 2
            // set, the function may skip when composerImpl.x() also returns true.
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(action)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val clickScope = composerImpl.k(Df.d_2.a) as Df.c_2?
                var pressedSlot = composerImpl.G()
                val empty = androidx.compose.runtime.h_2.a
                // The pressed state is created from false only when the value read from G() equals
                // h_2.a; otherwise the value stored earlier with a0 is reused.
                if (pressedSlot == empty) {
                    pressedSlot = androidx.compose.runtime.c_2.R(false, P_2.i)
                    composerImpl.a0(pressedSlot)
                }
                val pressed = pressedSlot as Y_2
                val effectKey = q_2.a
                val keyChanged = composerImpl.f(effectKey)
                var controllerSlot = composerImpl.G()
                // The controller is rebuilt when composerImpl.f(effectKey) reports true or the
                // slot equals h_2.a, and is seeded with the current pressed value and v_2(action).
                if (keyChanged || controllerSlot == empty) {
                    controllerSlot = Df.i_2(
                        com.torsano.ui.pager.components.playerActions.v_2(action),
                        pressed.value as Boolean?
                    )
                    composerImpl.a0(controllerSlot)
                }
                val controller = controllerSlot as Df.i_2
                // Keyed on q_2.a, so q_2(clickScope, controller) is handed to c_2.d with that key
                // each time this body runs.
                androidx.compose.runtime.c_2.d(
                    effectKey,
                    com.torsano.ui.pager.components.playerActions.q_2(clickScope, controller),
                    composerImpl
                )
                val companion = androidx.compose.ui.m_2.d
                // The debounced click wraps a max-width, full-height layout with 4 of vertical
                // padding, and its click handler is o_2(action).
                val clickModifier = androidx.compose.ui.a_2.b(
                    androidx.compose.foundation.layout.b_2.r(V_2.c(V_2.m(companion), 1.0f), 0.0f, 4f, 1),
                    "com.torsano.ui.common.debounceClickable", "nulltrue1000", p0_2.a, o_2(action)
                )
                val center = androidx.compose.ui.b_2.d
                val boxPolicy = k.e(center, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = androidx.compose.ui.a_2.e(composerImpl, clickModifier)
                val nodeCompanion = h_2.k0
                val constructor = androidx.compose.ui.node.g.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setBoxHash = u_2.a(nodeCompanion, composerImpl, boxPolicy, composerImpl, boxLocals)
                if (composerImpl.O || composerImpl.G() != boxHash) {
                    e7.b_2.d(boxHash, composerImpl, boxHash, setBoxHash)
                }
                androidx.compose.runtime.c_2.a0(composerImpl, boxMaterialized, androidx.compose.ui.node.g.c)
                // The second argument is clickScope != null, so a missing value from Df.d_2.a
                // changes how the icon modifier behaves, and t_2 gets both the controller and the
                // pressed state.
                val iconModifier = De.b_2.e(
                    androidx.compose.ui.draw.f_2.d(companion, r.M),
                    clickScope != null,
                    t_2(controller, pressed)
                )
                val description = com.uber.rxdogtag.p_2.A(composerImpl, 2132018659)
                // action.a supplies the icon, and the description comes from a string resource
                // looked up through com.uber.rxdogtag.p_2.A.
                De.b_2.q(action.a, iconModifier, description, null, composerImpl, 0, 4)
                composerImpl.p(true)
            }
            // As in playbackTime, the unchanged changed value and the action go into the stored
            // u_2 only when r() is non-null.
            composerImpl.r()?.d = com.torsano.ui.pager.components.playerActions.u_2(action, changed)
        }

        /** Whether [position] lies inside the bounds of the attached node. */
        @JvmStatic
        fun containsPosition(node: androidx.compose.ui.draganddrop.e_2, position: Long): Boolean {
            // A node with d.p false returns false right away, as does one whose coordinates report
            // Q.p false.
            val isAttached = (node as androidx.compose.ui.o_2).d.p
            var contains = false
            if (isAttached) {
                val coordinates = K9.a_2.I(node).B.c as androidx.compose.ui.node.r
                if (coordinates.Q.p) {
                    val size = coordinates.f
                    // The top-left comes from W(0L); size keeps width in its high 32 bits and
                    // height in its low 32 bits.
                    val topLeft = coordinates.W(0L)
                    val left = G.c_2.d(topLeft)
                    val top = G.c_2.e(topLeft)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = G.c_2.d(position)
                    // Both edges are inclusive on each axis: with left 10 and width 100, x values
                    // 10 and 110 both count as inside, while 110.5 does not.
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = G.c_2.e(position)
                        if (top <= y && y <= bottom) {
                            contains = true
                        }
                    }
                }
            }
            return contains
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            // Uses a safe cast, so any encoder of another type reaches the throw, and the message
            // names its runtime class.
            if ((encoder as? kotlinx.serialization.json.internal.v_2) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " +
                        encoder::class
                )
            }
        }

        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): Kg.h_2 {
            // Returns the same decoder object, narrowed to Kg.h_2, or throws IllegalStateException
            // with the runtime class in the message.
            return decoder as? Kg.h_2
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " +
                        decoder::class
                )
        }

        /** Deletes everything below [directory], rethrowing the first failure once all entries were tried. */
        @JvmStatic
        fun deleteContents(fileSystem: FileSystem, directory: Path) {
            // A missing directory counts as already empty and returns without error; other
            // failures from list still propagate.
            val children: List<Path> = try {
                fileSystem.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var firstError: IOException? = null
            // Subdirectories are emptied depth first before their own delete, and directory itself
            // is left in place.
            for (child in children) {
                try {
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteContents(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Later failures do not stop the loop: with three children where the second
                    // fails, the third is still tried and then the second's error is thrown.
                    if (firstError == null) {
                        firstError = e
                    }
                }
            }
            if (firstError != null) {
                throw firstError
            }
        }

        @JvmStatic
        fun decrementRefCount() {
            // At zero the call does nothing, so a surplus decrement leaves refCount at 0.
            var count = refCount
            if (count > 0) {
                count--
                refCount = count
            }
        }

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            // Plain integer equality with no mapping of the values.
            return first == second
        }

        @JvmStatic
        fun overflowEquals(first: Int, second: Int): Boolean {
            // Used by overflowToString to compare the code against 1, 2 and 3.
            return first == second
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventBinding(mapping: JSONObject): EventBinding {
            // getString and getJSONArray throw JSONException when event_name, method, event_type,
            // app_version or path is absent.
            val eventName = mapping.getString("event_name")
            // Uppercasing with Locale.ENGLISH keeps the enum name independent of the device
            // locale; a value matching no constant makes valueOf throw IllegalArgumentException.
            val method = `EventBinding$MappingMethod`.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
            val type = `EventBinding$ActionType`.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
            val appVersion = mapping.getString("app_version")
            val jsonPath = mapping.getJSONArray("path")
            val path = ArrayList<k4.c_2>()
            // Each element of path must be an object, since getJSONObject throws on any other
            // element type.
            for (i in 0 until jsonPath.length()) {
                path.add(k4.c_2(jsonPath.getJSONObject(i)))
            }
            // path_type falls back to "absolute" when the key is missing.
            val pathType = mapping.optString("path_type", "absolute")
            val jsonParameters = mapping.optJSONArray("parameters")
            val parameters = ArrayList<k4.b_2>()
            // A missing parameters array yields an empty list rather than an error.
            if (jsonParameters != null) {
                for (i in 0 until jsonParameters.length()) {
                    parameters.add(k4.b_2(jsonParameters.getJSONObject(i)))
                }
            }
            // component_id and activity_name use optString without a fallback, so their absence
            // does not throw.
            val componentId = mapping.optString("component_id")
            val activityName = mapping.optString("activity_name")
            // The argument order differs from the key order above: pathType comes after
            // componentId, so reordering needs care.
            return EventBinding(eventName, method, type, appVersion, path, parameters, componentId, pathType, activityName)
        }

        /** Groups goal events by scorer and goal kind, collecting the minutes of each group. */
        @JvmStatic
        fun groupScorers(fixture: Fixture, events: ArrayList<Event>, context: Context): ArrayList<MatchCentreItem> {
            val result = ArrayList<MatchCentreItem>()
            for (event in events) {
                val personId = event.personId
                val ownGoal = event.isOwnGoal
                val penalty = event.isPenalty
                // Items are keyed by the triple (personId, ownGoal, penalty), so one player's
                // penalty and open-play goals become two items; the linear scan keeps items in
                // order of first appearance.
                var item = result.firstOrNull {
                    it.personId == personId && it.ownGoal == ownGoal && it.penalty == penalty
                }
                if (item == null) {
                    val player = fixture.getPlayer(event.personId)?.first as Player?
                    val displayName = player?.name?.displayName
                    val lastName = player?.name?.lastName
                    // Prefer whichever name has fewer words
                    val scorerName = when {
                        displayName == null -> lastName
                        lastName == null -> displayName
                        displayName.split(" ").size > lastName.split(" ").size -> lastName
                        else -> displayName
                    } ?: ""
                    item = MatchCentreItem()
                    item.name = scorerName
                    item.personId = event.personId
                    item.ownGoal = event.isOwnGoal
                    item.penalty = event.isPenalty
                    item.minutes = ""
                    result.add(item)
                }
                val secs = event.clock.secs
                // Whole minutes are appended with a quote and space: 2735 seconds adds "45' ", and
                // a second goal at 4000 seconds gives "45' 66' ".
                item.minutes = item.minutes + secs / 60 + "' "
                // The flags are fixed per item, so the marker from the string resource is appended
                // after every minute; for an item with both flags the own-goal marker comes before
                // the penalty one.
                if (item.ownGoal) {
                    item.minutes = androidx.compose.ui.text.input.q_2.n(item.minutes, context.getString(2132018044), " ")
                }
                if (item.penalty) {
                    item.minutes = androidx.compose.ui.text.input.q_2.n(item.minutes, context.getString(2132018045), " ")
                }
            }
            return result
        }

        @JvmStatic
        fun startTracking(activity: Activity) {
            // The activity's hashCode is the map key, shared with stopTracking.
            val key = activity.hashCode()
            val observers = if (A4.a_2.b(u4.e_2::class.java)) {
                null
            } else {
                try {
                    u4.e_2.g
                } catch (e: Throwable) {
                    A4.a_2.a(u4.e_2::class.java, e)
                    null
                }
            }
            // An observer is created and stored only on the first call for this key; later calls
            // reuse it.
            var observer = observers!![key] as u4.e_2?
            if (observer == null) {
                observer = u4.e_2(activity)
                observers[key] = observer
            }
            if (!A4.a_2.b(u4.e_2::class.java)) {
                try {
                    if (!A4.a_2.b(observer)) {
                        try {
                            // getAndSet(true) lets only the first start register the listener, so
                            // repeated calls never add it twice.
                            if (!observer.f.getAndSet(true)) {
                                val rootView: View? = e7.b_2.n(observer.d.get() as Activity?)
                                if (rootView != null) {
                                    val viewTreeObserver = rootView.viewTreeObserver
                                    // The listener is added only when the root view exists and its
                                    // tree observer is alive, and observer.a() runs right after
                                    // adding it.
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalLayoutListener(observer)
                                        observer.a()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Exceptions here and in the outer catch go to A4.a_2.a, with the
                            // observer or with the class respectively, instead of reaching the
                            // caller.
                            A4.a_2.a(observer, e)
                        }
                    }
                } catch (e: Throwable) {
                    A4.a_2.a(u4.e_2::class.java, e)
                }
            }
        }

        @JvmStatic
        fun stopTracking(activity: Activity) {
            val key = activity.hashCode()
            val observers = if (A4.a_2.b(u4.e_2::class.java)) {
                null
            } else {
                try {
                    u4.e_2.g
                } catch (e: Throwable) {
                    A4.a_2.a(u4.e_2::class.java, e)
                    null
                }
            }
            // Removing the entry first means a later startTracking for the same key builds a fresh
            // observer.
            val observer = observers!!.remove(key) as u4.e_2?
            if (observer != null && !A4.a_2.b(u4.e_2::class.java)) {
                try {
                    if (!A4.a_2.b(observer)) {
                        try {
                            // getAndSet(false) removes the listener only if a start had set the
                            // flag, so a stop without a prior start does nothing.
                            if (observer.f.getAndSet(false)) {
                                val rootView: View? = e7.b_2.n(observer.d.get() as Activity?)
                                if (rootView != null) {
                                    val viewTreeObserver = rootView.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(observer)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            A4.a_2.a(observer, e)
                        }
                    }
                } catch (e: Throwable) {
                    A4.a_2.a(u4.e_2::class.java, e)
                }
            }
        }

        @JvmStatic
        fun overflowToString(value: Int): String {
            // Codes 1, 2 and 3 map to "Clip", "Ellipsis" and "Visible"; any other value, such as 0
            // or 4, gives "Invalid".
            return if (overflowEquals(value, 1)) "Clip"
            else if (overflowEquals(value, 2)) "Ellipsis"
            else if (overflowEquals(value, 3)) "Visible"
            else "Invalid"
        }
    }

    fun decode(buffer: D1.a_2): Metadata? {
        // Requires buffer.h to be non-null.
        val data: ByteBuffer = buffer.h!!
        // The condition passed to e1.a_2.c is position 0, array-backed and array offset 0; under
        // it, index 0 of data.array() is the first readable byte.
        e1.a_2.c(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decode(buffer, data)
    }

    /**
     * Receives the same buffer together with its ByteBuffer, so implementations need not fetch
     * buffer.h again.
     */
    abstract fun decode(buffer: D1.a_2, data: ByteBuffer): Metadata?

    abstract fun onLoadFailed(reason: Int)

    /**
     * The flag tells the implementation whether the typeface arrived immediately.
     */
    abstract fun onTypefaceLoaded(typeface: Typeface, immediate: Boolean)
}
