/*
 * Keeps the chosen backend environment name in SharedPreferences. When nothing is saved, it falls
 * back to the production string resource.
 */
package com.pl.barcelona.data.common

import android.content.SharedPreferences
import android.content.res.Resources
import com.pl.barcelona.data.AppStringIds

class EnvironmentPreferences(
    private val sharedPreferences: SharedPreferences,
    private val resources: Resources
) {

    companion object {
        const val ENVIRONMENT_PREFERENCES_KEY = "environment_preferences"
        private const val ENVIRONMENT_VALUE = "environment_value"
    }

    /**
     * Compares against the same resource used as the default, so a fresh install reports
     * production.
     */
    fun isProduction() = environment == resources.getString(
        AppStringIds.settings_environment_production
    )

    val environment: String get() {
        val defaultEnvironment = resources.getString(AppStringIds.settings_environment_production)
        return sharedPreferences.getString(
            ENVIRONMENT_VALUE,
            defaultEnvironment
        ) ?: defaultEnvironment
    }

    fun setEnvironment(environment: String) {
        sharedPreferences.edit().putString(
            ENVIRONMENT_VALUE, environment
        ).apply()
    }

    fun clear() {
        // Wipes every key in this preferences file, not only the environment. Afterwards
        // environment reverts to the production default.
        sharedPreferences.edit().clear().apply()
    }
}
