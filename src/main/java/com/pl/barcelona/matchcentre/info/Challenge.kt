/*
 * A singleton MatchCentreTab value that stands for the Challenge tab.
 */
package com.pl.barcelona.matchcentre.info

object Challenge : MatchCentreTab()
