/*
 * Holds a fragment strict-mode policy: its flags and, for each fragment class, the violation
 * classes allowed for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.fragment.strictmode

import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

class StrictModePolicy(flags: Set<FragmentStrictMode.Flag>, selective: Map<Class<out Fragment>, Set<Class<out Violation>>>) {
    val flags: Set<FragmentStrictMode.Flag> = flags
    val allowedViolations: MutableMap<Class<out Fragment>, MutableSet<Class<out Violation>>> = LinkedHashMap()

    /**
     * Copies each violation set into a new mutable set, so this policy shares no set with the
     * caller. Insertion order follows selective.
     */
    init {
        selective.forEach { (fragment, violations) ->
            allowedViolations[fragment] = violations.toMutableSet()
        }
    }

    companion object {

        val DEFAULT = StrictModePolicy(
            flags = setOf(),
            selective = mapOf()
        )
    }
}
