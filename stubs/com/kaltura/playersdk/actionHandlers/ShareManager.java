// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): the ways the web player asks to share, and the strategy that shares each.
package com.kaltura.playersdk.actionHandlers;

import android.app.Activity;

import org.json.JSONObject;

public class ShareManager {
    public interface KPShareStrategy {
        void share(JSONObject shareParams, Activity activity);
    }

    public enum SharingType {
        SHARE_FACEBOOK("facebook"),
        SHARE_TWITTER("twitter"),
        SHARE_GOOGLE_PLUS("googleplus"),
        SHARE_LINKEDIN("linkedin"),
        SHARE_EMAIL("email"),
        SHARE_SMS("sms");

        private final String label;

        SharingType(String label) {
            this.label = label;
        }

        /** The type whose name the id gives, in any case; null when none does. */
        public static SharingType fromString(String id) {
            if (id == null) return null;
            for (SharingType type : values()) {
                if (type.label.equalsIgnoreCase(id)) return type;
            }
            return null;
        }
    }
}
