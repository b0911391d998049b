/*
 * Abstract base whose subclasses report a single boolean state through isEnabled.
 */
package app.ads2;

public abstract class Toggle {
    public abstract boolean isEnabled();
}
