/*
 * Filters Bundle parameters against rules loaded once from a JSON array. loadRules fills two
 * per-key maps, one of regular expressions and one of exact strings compared case-insensitively,
 * and then sets the enabled flag; until that happens filterBundle does nothing. filterBundle turns
 * each value into a string, tests it against both maps through the two private matchers, and
 * removes keys that have rules but match neither. Every method first asks CrashShieldHandler
 * whether the object is marked as crashing, and hands caught throwables to it instead of letting
 * them propagate.
 */
package app.filter

import android.os.Bundle
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import java.util.Locale

object ParamFilter {
    /**
     * Maps a parameter key to regex patterns that must match the whole value; entries from every
     * non-exact rule for the same key are merged into one set.
     */
    private val nonExactRules: HashMap<String, HashSet<String>?> = HashMap()
    /**
     * Maps a parameter key to literal strings compared ignoring case; merged across rules in the
     * same way as the regex map.
     */
    private val exactRules: HashMap<String, HashSet<String>?> = HashMap()
    /**
     * Becomes true only when loadRules finishes its whole loop; it both enables filtering and
     * stops any later load.
     */
    private var enabled = false

    // Removes every key that has rules but whose value matches none of them.
    @JvmStatic
    fun filterBundle(bundle: Bundle?) {
        if (CrashShieldHandler.isObjectCrashing(ParamFilter::class.java)) {
            return
        }
        try {
            if (!enabled || bundle == null) {
                return
            }
            // Keys are collected first and removed in a second pass, so the key set is not changed
            // while it is being iterated.
            val keysToBeDeleted: MutableList<String?> = ArrayList()
            for (key: String? in bundle.keySet()) {
                // Values are compared as text, so an Int 5 is tested as "5" and a missing value as
                // "null".
                val value = bundle[key].toString()
                val nonExactRule = nonExactRules[key] != null
                val exactRule = exactRules[key] != null
                // Keys with no rule of either kind are always kept.
                if (!nonExactRule && !exactRule) {
                    continue
                }
                val nonExactMatch = isNonExactPatternMatched(value, nonExactRules[key])
                val exactMatch = matchesRule(value, exactRules[key])
                // Matching either kind of rule is enough to keep the key.
                if (!nonExactMatch && !exactMatch) {
                    keysToBeDeleted.add(key)
                }
            }
            for (key: String? in keysToBeDeleted) {
                bundle.remove(key)
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ParamFilter::class.java)
        }
    }

    /**
     * Expects elements shaped like {"key": ..., "value": [{"require_exact_match": bool,
     * "potential_matches": [...]}]}; two value entries for the same key and kind add their matches
     * to one set.
     */
    fun loadRules(rawRules: JSONArray?) {
        val nonExactRules = nonExactRules
        val exactRules = exactRules
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // Only the first non-null array is ever applied, because enabled is set at the end.
            if (rawRules == null || enabled) {
                return
            }
            for (i in 0 until rawRules.length()) {
                val jsonObject = rawRules.getJSONObject(i)
                val key = jsonObject.getString("key")
                // Entries with an empty key are skipped and create no rules.
                if (key.isEmpty()) {
                    continue
                }
                try {
                    val arr = jsonObject.getJSONArray("value")
                    for (j in 0 until arr.length()) {
                        val requireExactMatch = arr.getJSONObject(j).getBoolean("require_exact_match")
                        val potentialMatches = arr.getJSONObject(j).getJSONArray("potential_matches")
                        var regexString: HashSet<String>? = null
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                regexString = try {
                                    HashSet(Utility.jsonArrayToSet(potentialMatches))
                                } catch (e: Exception) {
                                    // If the matches cannot be converted, the rule contributes an
                                    // empty set.
                                    HashSet()
                                }
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, this)
                            }
                        } else {
                            regexString = null
                        }
                        if (requireExactMatch) {
                            var rules = exactRules[key]
                            if (rules != null) {
                                rules.addAll(regexString!!)
                            } else {
                                rules = regexString
                            }
                            exactRules[key] = rules
                        } else {
                            var rules = nonExactRules[key]
                            if (rules != null) {
                                rules.addAll(regexString!!)
                            } else {
                                rules = regexString
                            }
                            nonExactRules[key] = rules
                        }
                    }
                } catch (e: Exception) {
                    // A parse failure inside one key's value array drops every rule already stored
                    // for that key, then loading continues with the next element.
                    exactRules.remove(key)
                    nonExactRules.remove(key)
                }
            }
            enabled = true
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    /**
     * Uses Regex.matches, which needs the whole value to match: the pattern "a.*" matches "abc",
     * but "b" does not. It returns false for a null set, and also when a pattern fails to compile,
     * because the exception is caught.
     */
    private fun isNonExactPatternMatched(eventName: String, regexRules: HashSet<String>?): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        if (regexRules == null) {
            return false
        }
        try {
            for (pattern: String? in regexRules) {
                if (Regex(pattern!!).matches(eventName)) {
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }

    /**
     * Compares each rule with the value after lowercasing both in Locale.ROOT, so the rule "Email"
     * matches the value "EMAIL"; a null set gives false.
     */
    private fun matchesRule(eventName: String, exactRules: Set<String?>?): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        if (exactRules == null) {
            return false
        }
        try {
            for (key: String? in exactRules) {
                if (key!!.lowercase(Locale.ROOT) == eventName.lowercase(Locale.ROOT)) {
                    return true
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
        return false
    }
}
