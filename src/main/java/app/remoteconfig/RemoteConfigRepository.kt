package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import sso.SsoTypeRepository

/**
 * Answers the app's switches that live in Firebase Remote Config; read on every call, so a fetched
 * config applies at once.
 */
class RemoteConfigRepository(private val remoteConfig: FirebaseRemoteConfig) : SsoTypeRepository {

    /** Whether sign-in goes through the Salesforce SSO; false until the config says otherwise. */
    override fun isSalesforceSso(): Boolean = remoteConfig.getBoolean(SALESFORCE_SSO_KEY)

    companion object {
        private const val SALESFORCE_SSO_KEY = "salesforce_sso"
    }
}
