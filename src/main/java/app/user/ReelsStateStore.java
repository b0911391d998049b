/*
 * Contract for storing the last viewed clip id and the last time in reels, plus an init check that
 * returns a Flowable.
 */
package app.user;

import io.reactivex.Flowable;

public interface ReelsStateStore {
    String getLastViewedClip();

    long getTimeLastInReels();

    void setLastViewedClip(String clipId);

    void setTimeLastInReels(long time);

    Flowable verifyStorytellerInit(String apiKey, String apiKeyQA);
}
