/*
 * Callback that receives an id and a boolean outcome for it.
 */
package app.tasks2;

public interface ResultCallback {
    void onResult(String id, boolean result);
}
