/*
 * Supplies app-wide storage and configuration to the Hilt singleton component: two
 * SharedPreferences wrappers, an in-memory object map, the Room database and Firebase Remote
 * Config. Everything except remoteConfig is scoped @Singleton, so it is built on first injection
 * and then shared.
 */
package app.di4

import android.content.Context
import android.content.res.Resources
import android.preference.PreferenceManager
import androidx.room.Room
import app.auth.PreferencesStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pl.barcelona.data.RemoteConfigIds
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.FcbDatabase
import dagger.Module
import dagger.internal.Preconditions
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun environmentPreferences(
        @ApplicationContext context: Context,
        resources: Resources
    ): EnvironmentPreferences {
        val sharedPreferences = context.getSharedPreferences("environment_preferences", Context.MODE_PRIVATE)
        return EnvironmentPreferences(sharedPreferences, resources)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): PreferencesStore {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Throws a NullPointerException with this message if the default preferences come back
        // null.
        Preconditions.checkNotNull(defaultSharedPreferences, "preferences == null")
        return PreferencesStore(defaultSharedPreferences)
    }

    @Provides
    @Named(NetworkDiConstants.OBJECT_CACHE)
    @Singleton
    fun provideMemoryCache(): Map<String, @JvmSuppressWildcards Any> = mutableMapOf()

    @Provides
    @Singleton
    fun provideRoomDatabase(@ApplicationContext context: Context): FcbDatabase {
        return Room.databaseBuilder(
            context,
            FcbDatabase::class.java,
            "fcb-db"
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    fun remoteConfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The server is fetched at most once every 3600 seconds.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1))
            .build()

        // Both calls are asynchronous, so the instance is returned before they finish.
        firebaseRemoteConfig.apply {
            setDefaultsAsync(RemoteConfigIds.remote_config_defaults)
            setConfigSettingsAsync(configSettings)
        }

        return firebaseRemoteConfig
    }
}
