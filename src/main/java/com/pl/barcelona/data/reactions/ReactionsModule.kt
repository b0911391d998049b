/*
 * Dagger wiring for reactions: supplies a PreferencesStore over private shared preferences and a
 * string named "clap", and binds ReactionsRepositoryImpl as the ReactionsRepository.
 */
package com.pl.barcelona.data.reactions

import android.content.Context
import android.content.SharedPreferences
import app.auth.PreferencesStore
import reactions.domain.ReactionsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
abstract class ReactionsModule {
    companion object {
        @Provides
        fun provideSharedPreferences(context: Context): PreferencesStore {
            val preferences: SharedPreferences? =
                context.getSharedPreferences("reactions_history_preferences", Context.MODE_PRIVATE)
            // The result is typed nullable, so this check throws a NullPointerException at once
            // instead of passing null on.
            if (preferences == null) throw NullPointerException("preferences == null")
            return PreferencesStore(preferences)
        }

        @Provides
        @Named("clap")
        fun clapKey() = "clap"

    }

    @Binds
    abstract fun repository(repositoryImpl: ReactionsRepositoryImpl): ReactionsRepository

}
