/*
 * A dependency-injection factory for NotificationsRepositoryImpl whose four providers are raw,
 * untyped Provider fields. get() casts each provider's result to the type the repository
 * constructor wants. The type checks therefore run only when get() is called, never when the
 * factory is built.
 */
package com.pl.barcelona.data.notifications;

import android.content.Context;

import app.auth.PreferencesStore;

import com.pl.barcelona.data.team.TeamPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import notifications.NotificationsSalesforceRepository;

/**
 * Builds the notifications repository over the context, the app preferences, the Salesforce push
 * repository and the team preferences. A new repository on every get().
 */
public final class NotificationRepositoryFactory implements Factory {
  private final Provider contextProvider;

  private final Provider preferencesProvider;

  private final Provider salesforceRepositoryProvider;

  private final Provider teamPreferencesProvider;

  public NotificationRepositoryFactory(Provider contextProvider, Provider preferencesProvider,
      Provider salesforceRepositoryProvider, Provider teamPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.salesforceRepositoryProvider = salesforceRepositoryProvider;
    this.teamPreferencesProvider = teamPreferencesProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // The casts fix the required order: Context, PreferencesStore,
    // NotificationsSalesforceRepository, then TeamPreferences. A provider that yields another type
    // makes this call throw ClassCastException, and every provider is asked anew on each call.
    return new NotificationsRepositoryImpl((Context) contextProvider.get(),
        (PreferencesStore) preferencesProvider.get(),
        (NotificationsSalesforceRepository) salesforceRepositoryProvider.get(),
        (TeamPreferences) teamPreferencesProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static NotificationRepositoryFactory create(Provider contextProvider,
      Provider preferencesProvider, Provider salesforceRepositoryProvider,
      Provider teamPreferencesProvider) {
    return new NotificationRepositoryFactory(contextProvider, preferencesProvider,
        salesforceRepositoryProvider, teamPreferencesProvider);
  }
}
