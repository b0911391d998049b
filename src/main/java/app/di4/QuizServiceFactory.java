/*
 * Provides QuizApi by taking a Retrofit from its provider on each get() and passing it to
 * NetworkModule2.providesQuizService. The service it returns is null-checked before it reaches the
 * caller. The static method lets a component skip the factory object when it already holds the
 * module and a Retrofit.
 */
package app.di4;

import javax.inject.Provider;

import com.pl.barcelona.data.quiz.QuizApi;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class QuizServiceFactory implements Factory<QuizApi> {
    private final NetworkModule2 module;

    private final Provider<Retrofit> retrofitProvider;

    public QuizServiceFactory(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public QuizApi get() {
        return providesQuizService(module, retrofitProvider.get());
    }

    public static QuizServiceFactory create(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        return new QuizServiceFactory(module, retrofitProvider);
    }

    public static QuizApi providesQuizService(NetworkModule2 instance,
            Retrofit retrofit) {
        QuizApi service = instance.providesQuizService(retrofit);
        Preconditions.checkNotNull(service);
        return service;
    }
}
