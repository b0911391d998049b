/*
 * Keeps one dependency-injection component per feature in a map keyed by component type and hands
 * the components out through the ComponentProvider accessors. Each register method builds a
 * component, mostly from the app component and activity in ComponentArgs, and stores it, replacing
 * any earlier one of that type. matches, reels, home and more return null until their register
 * method has run, so callers must register a feature before asking for it. The map is a plain
 * HashMap with no synchronization of its own.
 */
package com.pl.barcelona.core.injection;

import dagger.internal.Preconditions;
import providers.ComponentProvider;

import app.barcelona.di.AppComponent;
import app.barcelona.di.AppComponent2;
import di.ComponentArgs;
import di.HomeComponent;
import di.MatchesComponent;
import di.ProfileComponent;
import di.ProfileComponentBuilder;
import di.ReelsComponent;

import modules.AppModule;

import androidx.lifecycle.X_2;

import android.content.Context;

import com.pl.barcelona.MainActivity;

import java.util.HashMap;

public final class ComponentGraph implements ComponentProvider {
    /**
     * Values are typed Object because each key holds a different component class; the accessors
     * recover the type with an instanceof check.
     */
    public final HashMap<GraphHolder$ComponentType, Object> componentMap = new HashMap<>();

    @Override // providers.ComponentProvider
    public MatchesComponent matches() {
        // A missing key and a value of another class both yield null, so callers must null-check
        // the result.
        Object obj = this.componentMap.get(GraphHolder$ComponentType.MATCHES);
        if (obj instanceof MatchesComponent) {
            return (MatchesComponent) obj;
        }
        return null;
    }

    @Override // providers.ComponentProvider
    public ReelsComponent reels() {
        Object obj = this.componentMap.get(GraphHolder$ComponentType.REELS);
        if (obj instanceof ReelsComponent) {
            return (ReelsComponent) obj;
        }
        return null;
    }

    @Override // providers.ComponentProvider
    public HomeComponent home() {
        Object obj = this.componentMap.get(GraphHolder$ComponentType.HOME);
        if (obj instanceof HomeComponent) {
            return (HomeComponent) obj;
        }
        return null;
    }

    @Override // providers.ComponentProvider
    public AppComponent2 more() {
        Object obj = this.componentMap.get(GraphHolder$ComponentType.MORE);
        if (obj instanceof AppComponent2) {
            return (AppComponent2) obj;
        }
        return null;
    }

    @Override // providers.ComponentProvider
    public ProfileComponent profile() {
        return null;
    }

    public void registerHome(ComponentArgs componentArgs) {
        // Throws IllegalStateException if the activity is null, before anything is built, so the
        // map is left unchanged.
        Preconditions.checkBuilderRequirement(componentArgs.activity, Context.class);
        // A new AppModule is made on each call, so registering again gives the new component its
        // own module instance.
        AppModule appModule = new AppModule(24);
        AppComponent appComponent = componentArgs.appComponent;
        MainActivity mainActivity = componentArgs.activity;
        this.componentMap.put(GraphHolder$ComponentType.HOME, new HomeComponent(appComponent, appModule, mainActivity));
    }

    public void registerMatches(ComponentArgs componentArgs) {
        Preconditions.checkBuilderRequirement(componentArgs.activity, Context.class);
        // MATCHES is the only component built with an extra X_2 instance next to its AppModule.
        X_2 matchesModule = new X_2(20);
        AppModule appModule = new AppModule(24);
        AppComponent appComponent = componentArgs.appComponent;
        MainActivity mainActivity = componentArgs.activity;
        this.componentMap.put(GraphHolder$ComponentType.MATCHES, new MatchesComponent(appComponent, matchesModule, appModule, mainActivity));
    }

    public void registerMore(ComponentArgs componentArgs) {
        Preconditions.checkBuilderRequirement(componentArgs.activity, Context.class);
        AppComponent appComponent = componentArgs.appComponent;
        MainActivity mainActivity = componentArgs.activity;
        // MORE gets no module; its component is built from the app component and activity only,
        // and more() reads it back as AppComponent2.
        this.componentMap.put(GraphHolder$ComponentType.MORE, new AppComponent2(appComponent, mainActivity));
    }

    public void registerReels(ComponentArgs componentArgs) {
        // The activity is checked even though only the app component reaches ReelsComponent, so
        // registering reels still needs an activity in the args.
        Preconditions.checkBuilderRequirement(componentArgs.activity, Context.class);
        this.componentMap.put(GraphHolder$ComponentType.REELS, new ReelsComponent(componentArgs.appComponent));
    }

    public void registerProfile(ProfileComponentBuilder profileComponentBuilder) {
        // Unlike the other register methods, this one takes a ready builder, runs no activity
        // check and stores whatever build() returns.
        this.componentMap.put(GraphHolder$ComponentType.PROFILE, profileComponentBuilder.build());
    }
}
