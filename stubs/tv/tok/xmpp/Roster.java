// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): its XMPP server is not rebuilt; the roster keeps the user's notification settings in memory (none until some are put in notificationSettings), answers them and stores what is saved.
package tv.tok.xmpp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.tok.xmpp.providers.NotificationSettingsProvider.NotificationSetting;

public final class Roster {

    private static final Roster instance = new Roster();

    public static Roster getInstance() {
        return instance;
    }

    /** The user's notification settings. */
    public final List<NotificationSetting> notificationSettings = new ArrayList<NotificationSetting>();

    public interface NotificationSettingsCallback {
        void dispatchNotificationSettings(List<NotificationSetting> data);
    }

    public interface NotificationAcknowledgeCallback {
        void dispatchAcknowledgeCallback(boolean done, String text);
    }

    public void requestNotificationSettings(NotificationSettingsCallback callback) {
        List<NotificationSetting> copy = new ArrayList<NotificationSetting>();
        for (NotificationSetting s : notificationSettings) {
            copy.add(new NotificationSetting(s.key, s.label, s.enabled));
        }
        callback.dispatchNotificationSettings(copy);
    }

    public void saveNotificationSettings(Map<String, Boolean> data, NotificationAcknowledgeCallback callback) {
        for (NotificationSetting s : notificationSettings) {
            if (data.containsKey(s.key)) {
                s.enabled = data.get(s.key);
            }
        }
        callback.dispatchAcknowledgeCallback(true, null);
    }
}
