/*
 * A mutable holder of five public fields with no behaviour.
 */
package com.pl.barcelona.matchcentre;

public final class MatchCentreItem {
    public String title;
    public int count;
    public boolean selected;
    public boolean enabled;
    public String subtitle;
}
