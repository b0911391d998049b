// Stand-in for the Facebook SDK 3 sign-in classes (com.facebook Session/Request/Response, no registry serves them): the signed-in user's profile.
package com.facebook.model;

import java.util.Map;

public interface GraphUser {
    String getId();

    String getUsername();

    Map<String, Object> asMap();
}
