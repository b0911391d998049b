package app.utils;

/**
 * Told when a consent or consumer request of the given type has ended.
 */
public interface ConsentListener {
    void onResult(ConsentRequestType type);
}
