// Stand-in for the Facebook SDK 3 sign-in classes (com.facebook Session/Request/Response, no registry serves them): Graph API requests; without an open session the callback gets no user.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {
    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public static void executeMeRequestAsync(Session session, GraphUserCallback callback) {
        if (callback != null) callback.onCompleted(null, new Response("session is not open"));
    }
}
