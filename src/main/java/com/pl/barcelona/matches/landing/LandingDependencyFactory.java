package com.pl.barcelona.matches.landing;

import androidx.lifecycle.X_2;

import dependency.LandingDependency;
import di.ValueProvider;

import java.text.SimpleDateFormat;

public final class LandingDependencyFactory implements ValueProvider {
    public final int id;
    public final X_2 owner;

    public LandingDependencyFactory(X_2 owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Each call builds a new object: id 0 gives LandingDependency, any other id a
        // default-pattern SimpleDateFormat.
        switch (this.id) {
            case 0:
                return new LandingDependency();
            default:
                return new SimpleDateFormat();
        }
    }
}
