/*
 * Hilt singleton-component module for the quiz data layer: QuizRepository requests get
 * QuizRepositoryImpl, and QuizDao comes from FcbDatabase.
 */
package com.pl.barcelona.data.quiz

import com.pl.barcelona.data.common.FcbDatabase
import com.pl.barcelona.domain.quiz.QuizRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class QuizModule {

    /**
     * Every QuizRepository injection shares one QuizRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun provideQuizRepository(quizRepositoryImpl: QuizRepositoryImpl) : QuizRepository


    companion object {
        /**
         * Unscoped, so each injection calls quizDao() again.
         */
        @Provides
        fun provideQuizDao(fcbDatabase: FcbDatabase): QuizDao {
            return fcbDatabase.quizDao()
        }
    }
}
