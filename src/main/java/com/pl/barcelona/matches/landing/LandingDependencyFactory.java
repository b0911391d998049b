package com.pl.barcelona.matches.landing;

import app.di4.AppModule;

import dispatcher.ActionManager;
import javax.inject.Provider;

import java.text.SimpleDateFormat;

public final class LandingDependencyFactory implements Provider {
    public final int id;
    public final AppModule owner;

    public LandingDependencyFactory(AppModule owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Each call builds a new object: id 0 gives an ActionManager, any other id a
        // default-pattern SimpleDateFormat.
        switch (this.id) {
            case 0:
                return new ActionManager();
            default:
                return new SimpleDateFormat();
        }
    }
}
