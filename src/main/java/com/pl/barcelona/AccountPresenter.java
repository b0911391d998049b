/*
 * Holds the schedulers, configuration sources, locale resolver, Firebase Remote Config and
 * watchlist use case that this BasePresenter subclass needs, all fixed at construction. No
 * behaviour is defined here: the constructor only stores its seven arguments and creates a
 * subject.
 */
package com.pl.barcelona;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pl.barcelona.core.BasePresenter;
import com.pl.barcelona.data.common.AppConfigPreferences;
import com.pl.barcelona.data.common.LocaleResolver;

import app.config2.AppConfigRepository;

import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

import app.injection.WatchlistUseCase;

public final class AccountPresenter extends BasePresenter {
    public final Scheduler mainScheduler;

    public final Scheduler ioScheduler;

    public final AppConfigRepository repository;

    public final AppConfigPreferences localStore;

    public final LocaleResolver localePreferences;

    public final FirebaseRemoteConfig remoteConfig;

    public final WatchlistUseCase watchlistUseCase;

    public final BehaviorSubject subject;

    public AccountPresenter(AppConfigRepository repository, AppConfigPreferences localStore, Scheduler ioScheduler, Scheduler mainScheduler, LocaleResolver localePreferences, FirebaseRemoteConfig remoteConfig, WatchlistUseCase watchlistUseCase) {
        this.repository = repository;
        this.localStore = localStore;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.localePreferences = localePreferences;
        this.remoteConfig = remoteConfig;
        this.watchlistUseCase = watchlistUseCase;
        // A BehaviorSubject created without a seed emits nothing until its first value, then
        // replays the latest value to each new subscriber.
        this.subject = BehaviorSubject.create();
    }
}
