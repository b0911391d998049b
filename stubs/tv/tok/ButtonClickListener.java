// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): the message screen's button, which closes it.
package tv.tok;

import android.app.Activity;
import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

    private final Activity activity;

    public ButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
