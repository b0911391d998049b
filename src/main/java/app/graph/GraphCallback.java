/*
 * Handles a finished Graph API response in one of four ways chosen by kind, with target cast to
 * the type that branch needs. Kind 0 and the default branch remove RequestRegistry keys when
 * graphResponse.d is null and the JSON reports success. Kind 1 copies token fields from the JSON
 * into an S_2. Kind 2 hands the response to the presenter in a PresenterRef. A target that does
 * not match its kind fails with ClassCastException when it is cast.
 */
package app.graph;

import androidx.compose.foundation.lazy.layout.S_2;

import app.auth.PresenterRef;
import app.facebook.RequestRegistry;
import app.facebook.SortEntry;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.pl.barcelona.account.auth.BaseAuthPresenter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphCallback implements GraphRequest.Callback {
    public final Object target;
    public final int kind;

    public GraphCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects a batch: one ArrayList of PendingRequest whose keys share a
                    // single response.
                    ArrayList<PendingRequest> requests = (ArrayList<PendingRequest>) target;
                    try {
                        if (graphResponse.d == null) {
                            JSONObject json = graphResponse.e;
                            // getBoolean throws JSONException when "success" is absent or not a
                            // boolean. The empty catch below then leaves every key registered.
                            if (json != null && json.getBoolean("success")) {
                                // One success flag covers the whole batch, so every key in the
                                // list is removed together.
                                for (PendingRequest request : requests) {
                                    RequestRegistry.remove(request.key);
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                    return;
                }
            case 1:
                {
                    S_2 tokenData = (S_2) target;
                    JSONObject json = graphResponse.e;
                    if (json != null) {
                        // optString, optInt and optLong return "" or 0 for missing keys. A
                        // response without a field therefore overwrites the earlier value instead
                        // of keeping it.
                        tokenData.c = json.optString("access_token");
                        tokenData.a = json.optInt("expires_at");
                        tokenData.b = json.optInt("expires_in");
                        tokenData.d = json.optLong("data_access_expiration_time");
                        // This is the one field given an explicit fallback: it becomes null, not
                        // an empty string.
                        tokenData.e = json.optString("graph_domain", null);
                    }
                    return;
                }
            case 2:
                {
                    PresenterRef ref = (PresenterRef) target;
                    // A null reference makes this kind a no-op. Otherwise graphResponse.c and the
                    // whole response go to the presenter.
                    if (ref != null) {
                        BaseAuthPresenter.onGraphResponse((BaseAuthPresenter) ref.presenter, graphResponse.c, graphResponse);
                        return;
                    }
                    return;
                }
            default:
                {
                    // Any kind above 2 handles one SortEntry with the same null-d and success
                    // check as kind 0, removing only its single key.
                    SortEntry entry = (SortEntry) target;
                    try {
                        if (graphResponse.d == null) {
                            JSONObject json = graphResponse.e;
                            if (json != null && json.getBoolean("success")) {
                                RequestRegistry.remove(entry.key);
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
        }
    }

}
