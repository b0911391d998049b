package net.melsatia;

/**
 * Told when a request has failed an attempt.
 */
public interface ErrorListener {
    void onError();
}
