package com.pl.barcelona.matches.standings;

/**
 * Empty abstract type that declares no fields, constructors or methods of its own.
 */
public abstract class StandingsContent {
}
