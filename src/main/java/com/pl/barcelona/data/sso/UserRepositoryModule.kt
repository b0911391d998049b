/*
 * Dagger module that wires UserRepositoryImpl in as the UserRepository and supplies a private
 * SharedPreferences file for injection.
 */
package com.pl.barcelona.data.sso

import android.content.Context
import android.content.SharedPreferences
import dagger.Binds
import dagger.Module
import dagger.Provides
import user.UserRepository

@Module
abstract class UserRepositoryModule {

    @Binds
    abstract fun provideUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository

    /**
     * Declaring the companion as a module lets Dagger call the provider without an instance of the
     * abstract outer class.
     */
    @Module
    companion object {
        @Provides
        fun provideUserSharedPrefences(
            context: Context
        ): SharedPreferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE)

        private const val KEY_PREFERENCES = "user_preferences"
    }
}
