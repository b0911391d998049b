/*
 * A singleton MatchCentreTab value that stands for the SelriTia tab.
 */
package com.pl.barcelona.matchcentre.info

object SelriTia : MatchCentreTab()
