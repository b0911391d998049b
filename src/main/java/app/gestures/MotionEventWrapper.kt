/*
 * Wraps a MotionEvent with a random UUID so each wrapper has its own identity.
 */
package app.gestures

import android.view.MotionEvent
import java.util.UUID

class MotionEventWrapper(val motionEvent: MotionEvent) {
    /**
     * A new UUID is made for every instance, so separate wrappers of the same event compare
     * unequal except on a UUID collision.
     */
    val id: String = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MotionEventWrapper) return false

        if (id != other.id) return false
        if (motionEvent != other.motionEvent) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal wrappers always have equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + motionEvent.hashCode()
        return result
    }

    override fun toString(): String {
        return "MotionEventWrapper(id=$id, motionEvent=$motionEvent)"
    }
}
