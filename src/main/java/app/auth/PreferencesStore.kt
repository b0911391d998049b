package app.auth

import android.content.SharedPreferences
import io.reactivex.Observable

/**
 * Typed preferences over one [SharedPreferences] file. Each [Preference] reads and writes its key,
 * and its observable emits the current value at once and again after every change of the key.
 */
class PreferencesStore(private val preferences: SharedPreferences) {

    private val keyChanges: Observable<String> = Observable.create<String> { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) emitter.onNext(key)
        }
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }.share()

    /** A boolean preference, false until set. */
    fun get(key: String): Preference<Boolean> =
        Preference(key, { getBoolean(key, false) }, { putBoolean(key, it) })

    fun getString(key: String): Preference<String> =
        Preference(key, { getString(key, "") ?: "" }, { putString(key, it) })

    fun getInteger(key: String): Preference<Int> =
        Preference(key, { getInt(key, 0) }, { putInt(key, it) })

    fun getStringSet(key: String, defaultValue: Set<String>): Preference<Set<String>> =
        Preference(key, { getStringSet(key, defaultValue) ?: defaultValue }, { putStringSet(key, it) })

    inner class Preference<T : Any>(
        private val key: String,
        private val read: SharedPreferences.() -> T,
        private val write: SharedPreferences.Editor.(T) -> Unit,
    ) {
        fun get(): T = preferences.read()

        fun set(value: T) = preferences.edit().apply { write(value) }.apply()

        fun asObservable(): Observable<T> = keyChanges.filter { it == key }.startWith(key).map { get() }
    }
}
