// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): the user's notification settings as its XMPP server names them.
package tv.tok.xmpp.providers;

public class NotificationSettingsProvider {

    /** One setting: its key, its label (HTML) and whether it is on. */
    public static class NotificationSetting {

        public final String key;
        public final String label;
        public boolean enabled;

        public NotificationSetting(String key, String label, boolean enabled) {
            this.key = key;
            this.label = label;
            this.enabled = enabled;
        }
    }
}
