/*
 * Declares an empty interface with no methods and no behaviour.
 */
package com.pl.barcelona.core;

public interface CoreObserver {}
