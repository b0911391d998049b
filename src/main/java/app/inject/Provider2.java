package app.inject;

/**
 * A provider whose get() builds the object chosen when it was created.
 */
public interface Provider2 extends dagger.internal.Factory<Object> {
}
