/*
 * A single shared view-table event. Its equals accepts any instance of the class and its hashCode
 * is constant, so every instance compares and hashes alike.
 */
package com.pl.barcelona.matches.standings;

public final class ViewTableButtonTapped extends StandingsScreenEvent {
    public static final ViewTableButtonTapped viewTable = new ViewTableButtonTapped();

    public final boolean equals(Object other) {
        return this == other || (other instanceof ViewTableButtonTapped);
    }

    public final int hashCode() {
        return -886509659;
    }

    public final String toString() {
        return "OnViewTableButtonTapped";
    }
}
