/*
 * Single callback that receives a group string and an integer position for that group.
 */
package com.pl.barcelona.matches.standings;

public interface GroupScrollListener {
    void onGroupScrollChanged(String group, int position);
}
