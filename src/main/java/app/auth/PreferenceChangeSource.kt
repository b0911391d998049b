package app.auth

import android.content.SharedPreferences
import com.facebook.FacebookSdk
import io.reactivex.p_2
import io.reactivex.q_2

class PreferenceChangeSource(
    val preferences: SharedPreferences
) : q_2<SharedPreferences> {

    /**
     * Reads the Facebook SDK's token preference file in private mode (0), so the SDK must already
     * be initialized.
     */
    constructor() : this(FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0))

    override fun b(emitter: p_2<SharedPreferences>) {
        val listener = PreferenceListener(emitter).also {
            // The disposable is attached to the emitter before the listener is registered.
            emitter.b(ListenerDisposable(this, it))
            preferences.registerOnSharedPreferenceChangeListener(it)
        }
    }

}
