// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): the session of the user whose identity the app handed to TokTv.setUserIdentity.
package tv.tok;

import android.content.Context;

public final class SessionManager {

    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance(Context context) {
        return instance;
    }

    /** The id of the user the app named, null before it named one. */
    public String getUserId() {
        return TokTv.identityId;
    }
}
