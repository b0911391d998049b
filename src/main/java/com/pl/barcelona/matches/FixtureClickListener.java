/*
 * Callback that reports a tapped fixture by its list position.
 */
package com.pl.barcelona.matches;

public interface FixtureClickListener {

    void onFixtureClick(int position);
}
