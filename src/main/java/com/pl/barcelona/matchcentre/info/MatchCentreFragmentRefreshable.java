/*
 * Declares a single no-argument method, refreshData, that returns nothing.
 */
package com.pl.barcelona.matchcentre.info;

public interface MatchCentreFragmentRefreshable {
    void refreshData();
}
