// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): the notification settings' back button, which saves them or leaves as back does.
package tv.tok.profile;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    private final NotificationsActivity activity;

    public BackClickListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveOrExit();
    }
}
