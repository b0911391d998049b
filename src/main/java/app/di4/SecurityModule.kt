/*
 * Provides two singleton token stores, each backed by its own SharedPreferences file. Both
 * providers follow the same steps: build an AES256-GCM master key and open the named file through
 * EncryptedSharedPreferences. If any step throws, they open a plain private preferences file with
 * the same name instead. The singleton scope builds each store once per process, so the choice
 * between the two holds until restart.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKey
import com.pl.barcelona.data.native_sso.NativeTokenStorage
import com.pl.barcelona.data.sso.SsoTokenStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import sso.SsoTypeRepository

/**
 * Module that configures SSO security specific dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
class SecurityModule {

    @Provides
    @Singleton
    fun tokenRepository(
        @ApplicationContext context: Context,
        ssoTypeRepository: SsoTypeRepository
    ): SsoTokenStore {
        return try {
            // MasterKey creates or loads its key in the Android Keystore; this call or the create
            // call below can throw, which sends control to the catch block.
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // Keys are encrypted with AES256-SIV, which is deterministic, so a given key name
            // always maps to the same stored name; values are encrypted with AES256-GCM.
            val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
                context,
                "token_preferences",
                masterKey,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )

            SsoTokenStore(
                sharedPreferences = sharedPreferences,
                ssoTypeRepository = ssoTypeRepository
            )
        } catch (exception: Exception) {
            // Opens the same file name, token_preferences, through the plain API.
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)
            SsoTokenStore(
                sharedPreferences = sharedPreferences,
                ssoTypeRepository = ssoTypeRepository
            )
        }
    }

    @Provides
    @Singleton
    fun nativeTokenManager(@ApplicationContext context: Context): NativeTokenStorage {

        return try {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
                context,
                "native_token_preferences",
                masterKey,
                PrefKeyEncryptionScheme.AES256_SIV,
                PrefValueEncryptionScheme.AES256_GCM
            )

            NativeTokenStorage(sharedPreferences = sharedPreferences)
        } catch (exception: Exception) {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("native_token_preferences", Context.MODE_PRIVATE)
            // Same fallback as tokenRepository, without the SsoTypeRepository dependency.
            NativeTokenStorage(sharedPreferences = sharedPreferences)
        }
    }
}
