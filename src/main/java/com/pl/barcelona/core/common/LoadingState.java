/*
 * UiState that carries one boolean flag; equals and hashCode depend only on that flag, so there
 * are just two distinct equality classes.
 */
package com.pl.barcelona.core.common;

public final class LoadingState extends UiState {

    public final boolean isLoading;

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LoadingState) {
            LoadingState loadingState = (LoadingState) o;
            // Two instances are equal when their flags match, whether both true or both false.
            return this.isLoading == loadingState.isLoading;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so there are only these two
        // hash values.
        return Boolean.valueOf(isLoading).hashCode();
    }

    @Override
    public String toString() {
        // The label reads Loading(...); for example, new LoadingState(true) prints
        // Loading(isLoading=true).
        return "Loading(isLoading=" + this.isLoading + ")";
    }

}
