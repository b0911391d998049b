/*
 * Empty marker interface; implementing types get a shared type tag but no required methods.
 */
package com.pl.barcelona.core.base;

public interface SsoErrorMarker {
}
