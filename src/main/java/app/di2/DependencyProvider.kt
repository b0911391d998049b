/*
 * Builds one Android-backed dependency per call, chosen by the integer index fixed at
 * construction. get() takes a Context from the wrapped Dagger provider, and a when branch turns it
 * into a holder, preferences, caches, an HTTP data source factory, the platform type or resources.
 * Only the two constructor values are kept, so repeated get() calls redo the work rather than
 * return a stored result.
 */
package app.di2

import dagger.internal.InstanceFactory
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import dagger.internal.Preconditions
import app.navigation.ActivityNavigator
import app.resources.StringResources
import coil.disk.DiskCache
import com.pl.barcelona.data.common.AppConfigPreferences
import com.torsano.ui.util.PlatformType
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import coil.memory.MemoryCache
import app.inject.Provider2
import core.CoreModule
import okhttp3.Cache
import okio.Path.Companion.toOkioPath
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import java.io.File

/**
 * Provides dependencies for the Storyteller SDK.
 * The dependency returned by [get] is selected by the provider index.
 */
class DependencyProvider(
    private val dependencies: dagger.internal.Provider<*>,
    private val providerIndex: Int
) : Provider2 {

    // The module argument is not used.
    constructor(
        coreModule: CoreModule,
        dependencies: dagger.internal.Provider<*>,
        providerIndex: Int
    ) : this(dependencies, providerIndex)

    override fun get(): Any {
        // The cast throws ClassCastException when the wrapped provider yields anything but a
        // Context, and every branch below uses it.
        val context = dependencies.get() as Context
        // Indices 0 to 12 select their own branches; any other value, negatives included, reaches
        // the OkHttp cache branch.
        return when (providerIndex) {
            0 -> AppContextHolder(
                context = context
            )

            1 -> ClipUserAttributes(context)
            2 -> ClipUserStorage(context)
            3 -> AppConfigPreferences(
                context.getSharedPreferences("app_config_preferences", Context.MODE_PRIVATE)
            )

            4 -> context
            5 -> {
                val resources = context.resources
                Preconditions.checkNotNullFromProvides(resources)
                resources
            }

            6 -> ActivityNavigator(
                context = context
            )

            7 -> StringResources(context = context)
            8 -> {
                val builder = MemoryCache.Builder(context)
                builder.maxSizePercent(0.25) // 25% of app memory
                builder.build()
            }

            9 -> DefaultHttpDataSource.Factory().apply {
                // Starts as "?" for a failed lookup; a null versionName from the package info
                // shows as "null" in the agent string.
                var versionName: String? = "?"
                try {
                    val packageInfo =
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    versionName = packageInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    // Keep "?" when the package info is unavailable
                }

                // Example: version 2.1.0 on Android 14 gives StorytellerSDK/2.1.0 (Linux;Android
                // 14) AndroidXMedia3/1.4.0.
                val customUserAgent =
                    "StorytellerSDK/$versionName (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/1.4.0"
                setUserAgent(customUserAgent)
            }

            10 -> {
                val cacheDir = File(
                    context.cacheDir,
                    "storyteller_video_cache"
                ) // Use a cache dir
                val evictor = NoOpCacheEvictor() // No automatic eviction
                val databaseProvider =
                    StandaloneDatabaseProvider(context.applicationContext)
                // Media3 permits one SimpleCache per directory at a time, so the instance from
                // this branch must be kept and reused, not requested again.
                SimpleCache(cacheDir, evictor, databaseProvider)
            }

            11 -> {
                val pm = context.packageManager
                // Checks run in order and the first match wins, so a device reporting both
                // features counts as FireTv; neither gives Android.
                val platformType = when {
                    pm.hasSystemFeature("amazon.hardware.fire_tv") -> PlatformType.FireTv
                    pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK) -> PlatformType.AndroidTv
                    else -> PlatformType.Android
                }
                Preconditions.checkNotNullFromProvides(platformType)
                platformType
            }

            12 -> {
                val cacheDir = File(
                    context.cacheDir,
                    "storyteller_image_cache"
                ) // Use a cache dir

                // Caps the cache at 2% of the directory's volume size, clamped to the builder's
                // size bounds; a 64 GB volume gives about 1.28 GB before clamping.
                DiskCache.Builder()
                    .directory(cacheDir.toOkioPath())
                    .maxSizePercent(0.02)
                    .build()
            }

            // Default case - OkHttp cache
            else -> {
                val cacheDir = File(
                    context.cacheDir,
                    "storyteller_net_cache"
                ) // Use a cache dir
                // Wiping the folder before the Cache is created drops responses cached by any
                // earlier call or launch each time this branch runs.
                if (cacheDir.exists()) {
                    cacheDir.deleteRecursively()
                }
                val cacheSize = (30 * 1024 * 1024).toLong() // 30MB cache
                Cache(cacheDir, cacheSize)
            }
        }
    }
}
