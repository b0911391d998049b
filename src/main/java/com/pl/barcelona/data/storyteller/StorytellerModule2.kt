/*
 * Dagger module that binds StorytellerRepositoryImpl as the ReelsStateStore implementation and
 * provides StorytellerPreferences built on an app-private SharedPreferences file named
 * "storyteller_preferences".
 */
package com.pl.barcelona.data.storyteller

import android.content.Context
import com.pl.barcelona.data.common.StorytellerPreferences
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.user.ReelsStateStore

@Module
abstract class StorytellerModule2 {

  @Binds
  abstract fun bindsStorytellerRepository(storytellerRepositoryImpl: StorytellerRepositoryImpl): ReelsStateStore

  companion object {
    /**
     * Has no scope annotation, so each injection creates a new wrapper over the same named
     * preferences file.
     */
    @Provides
    fun provideStorytellerPreferences(context: Context): StorytellerPreferences =
      StorytellerPreferences(
        context.getSharedPreferences(
          "storyteller_preferences",
          Context.MODE_PRIVATE
        )
      )
  }
}
