@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.fragment.strictmode

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentReuseViolation
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

object StrictModeHelper {

    val defaultPolicy = StrictModePolicy.DEFAULT

    /**
     * Walks from the fragment up through its parents. A null fragment and a chain with no policy
     * set end with defaultPolicy.
     */
    fun getPolicy(fragment: Fragment?): StrictModePolicy {
        var current: Fragment? = fragment
        while (current != null) {
            // parentFragmentManager throws IllegalStateException for a fragment that is not added,
            // hence the check.
            if (current.isAdded) {
                val policy = current.parentFragmentManager.strictModePolicy
                if (policy != null) {
                    @Suppress("UNCHECKED_CAST")
                    return StrictModePolicy(policy.flags, policy.mAllowedViolations.mapKeys { Class.forName(it.key) as Class<out Fragment> })
                }
            }
            current = current.parentFragment
        }
        return defaultPolicy
    }

    fun logViolation(violation: Violation) {
        // The message is built only when debug logging is on for this tag.
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            val message = "StrictMode violation in " + violation.fragment.javaClass.name
            Log.d("FragmentManager", message, violation)
        }
    }

    fun reportReuse(fragment: Fragment, previousFragmentId: String) {
        // The violation is logged before the policy is consulted, whatever the flags say.
        logViolation(FragmentReuseViolation(fragment, previousFragmentId))
        getPolicy(fragment).flags.contains(FragmentStrictMode.Flag.DETECT_FRAGMENT_REUSE)
    }
}
