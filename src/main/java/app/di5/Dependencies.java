/*
 * Gives implementers the shared DependencyRegistry instance under the name Companion.
 */
package app.di5;

public interface Dependencies {
   DependencyRegistry Companion = DependencyRegistry.instance;
}
