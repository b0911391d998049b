/*
 * Supplies LocalizedTicketMapper objects for Dagger injection. Each get resolves a LocaleResolver
 * from the stored provider and passes it to newInstance, which builds the mapper around it.
 */
package com.pl.barcelona.data.match;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.LocaleResolver;

import javax.inject.Provider;

public final class TicketInfoEntityMapperFactory implements Factory<LocalizedTicketMapper> {
    /**
     * Named localePreferences but typed LocaleResolver; it is asked anew on every get.
     */
    private final Provider<LocaleResolver> localePreferencesProvider;

    public TicketInfoEntityMapperFactory(final Provider<LocaleResolver> localePreferencesProvider) {
        this.localePreferencesProvider = localePreferencesProvider;
    }

    public static TicketInfoEntityMapperFactory create(final Provider<LocaleResolver> localePreferencesProvider) {
        // Static counterpart to the constructor with no added checks.
        return new TicketInfoEntityMapperFactory(localePreferencesProvider);
    }

    public static LocalizedTicketMapper newInstance(final LocaleResolver localePreferences) {
        return new LocalizedTicketMapper(localePreferences);
    }

    @Override
    public LocalizedTicketMapper get() {
        return newInstance(localePreferencesProvider.get());
    }
}
