/*
 * Listener for errors, delivered job records and a readiness check.
 */
package app.tasks2;

import app.model.JobRecord;

public interface TaskListener {
    void onError(String message);

    void onItems(JobRecord... records);

    boolean isReady();
}
