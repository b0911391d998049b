/*
 * Turns changes to a SharedPreferences file into an RxJava Observable stream. Each subscription
 * creates its own PreferenceListener, which pushes the whole preferences object to that
 * subscriber's emitter on every change. A matching ListenerDisposable unregisters that listener
 * when the subscriber disposes.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

class PreferenceChangeSource(
    val preferences: SharedPreferences
) : ObservableOnSubscribe<SharedPreferences> {

    /**
     * Reads the Facebook SDK's token preference file in private mode, so the SDK must already
     * be initialized.
     */
    constructor() : this(FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE))

    override fun subscribe(emitter: ObservableEmitter<SharedPreferences>) {
        val listener = PreferenceListener(emitter).also {
            // The disposable is attached to the emitter before the listener is registered, so
            // disposing the subscription unregisters this same listener instance.
            emitter.setDisposable(ListenerDisposable(this, it))
            preferences.registerOnSharedPreferenceChangeListener(it)
        }
    }

}

/** Emits the preferences on every change. */
class PreferenceListener(private val emitter: ObservableEmitter<SharedPreferences>) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // The changed key is ignored, so subscribers must re-read whatever values they need from
        // the emitted preferences.
        emitter.onNext(sharedPreferences)
    }
}

/** Unregisters the listener from the source's preferences when disposed. */
class ListenerDisposable(
    private val source: PreferenceChangeSource,
    private val listener: PreferenceListener,
) : Disposable {
    private val disposed = AtomicBoolean()

    override fun dispose() {
        // compareAndSet lets only the first of repeated or concurrent dispose calls unregister the
        // listener.
        if (disposed.compareAndSet(false, true)) {
            source.preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    override fun isDisposed(): Boolean = disposed.get()
}
