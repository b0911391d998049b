/*
 * Declares a final class with no fields, methods or behaviour.
 */
package com.pl.barcelona;

public final class EmptyHolder {}
