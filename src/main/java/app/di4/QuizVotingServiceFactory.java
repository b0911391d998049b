/*
 * Supplies QuizVotingApi by asking the Retrofit provider for an instance on every get() and
 * passing it, with the module, to NetworkModule2.providesQuizVotingService. The returned API is
 * null-checked, and this factory keeps no copy, so repeated get() calls repeat the module call.
 * The static form serves callers that already hold the module and a Retrofit.
 */
package app.di4;

import javax.inject.Provider;

import com.pl.barcelona.data.quiz.QuizVotingApi;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class QuizVotingServiceFactory implements Factory<QuizVotingApi> {
    private final NetworkModule2 module;

    private final Provider<Retrofit> retrofitProvider;

    public QuizVotingServiceFactory(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public QuizVotingApi get() {
        return providesQuizVotingService(module, retrofitProvider.get());
    }

    public static QuizVotingServiceFactory create(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        return new QuizVotingServiceFactory(module, retrofitProvider);
    }

    public static QuizVotingApi providesQuizVotingService(NetworkModule2 instance,
            Retrofit retrofit) {
        QuizVotingApi service = instance.providesQuizVotingService(retrofit);
        Preconditions.checkNotNull(service);
        return service;
    }
}
