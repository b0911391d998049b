package app.clips.util;

import krux.consent.ConsentSettings;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClipHelpers {

    /**
     * Reads a consent service answer, {"body": {"state": 1, "source": "api"}}; a missing state
     * leaves it null, which the controller rejects.
     */
    public static ConsentSettings parseConsentResponse(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        ConsentSettings settings = new ConsentSettings();
        settings.state = body.has("state") ? body.getInt("state") : null;
        settings.source = body.optString("source", null);
        return settings;
    }
}
