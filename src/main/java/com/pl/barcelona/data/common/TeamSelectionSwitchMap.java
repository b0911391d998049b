/*
 * Empty abstract class that declares no members.
 */
package com.pl.barcelona.data.common;

public abstract class TeamSelectionSwitchMap {
}
