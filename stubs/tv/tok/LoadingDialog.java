// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): the progress dialog its screens show while they wait.
package tv.tok;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
