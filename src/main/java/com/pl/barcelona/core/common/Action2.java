/*
 * Empty abstract base type, extended in this package by DefaultAction, which declares its two
 * shared instances.
 */
package com.pl.barcelona.core.common;

public abstract class Action2 {
}
