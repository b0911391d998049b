/*
 * Empty abstract type that declares no fields, constructors or methods of its own.
 */
package com.pl.barcelona.matches.standings;

public abstract class StandingsViewState {
}
