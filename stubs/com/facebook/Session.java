// Stand-in for the Facebook SDK 3 sign-in classes (com.facebook Session/Request/Response, no registry serves them): sign-in service not rebuilt; a session never opens, and opening one reports a failed login.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession;
    private SessionState state = SessionState.CREATED;

    public static synchronized Session getActiveSession() {
        if (activeSession == null) activeSession = new Session();
        return activeSession;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = getActiveSession();
        session.state = SessionState.CLOSED_LOGIN_FAILED;
        if (callback != null) {
            callback.call(session, session.state, new UnsupportedOperationException("Facebook SDK 3 sign-in is not available"));
        }
        return session;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    /** No login activity is ever started, so no result belongs to this session. */
    public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
