package app.user;

import io.reactivex.Flowable;

/**
 * Getter and setter pairs for the last viewed clip and the last reels time.
 */
public interface ReelsStateStore {
    String getLastViewedClip();

    long getTimeLastInReels();

    void setLastViewedClip(String str);

    void setTimeLastInReels(long j);

    Flowable verifyStorytellerInit(String str, String str2);
}
