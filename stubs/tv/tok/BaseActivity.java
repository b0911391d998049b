// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): the base of its screens; the stand-in SDK is always ready, so a screen never aborts.
package tv.tok;

import android.app.Activity;

/** The base of the SDK's screens. */
public class BaseActivity extends Activity {

    /** True when the SDK is not ready and the screen has finished itself. */
    protected boolean isAborted() {
        return false;
    }

    /** True when the SDK is not ready and the screen has finished itself. */
    protected boolean shouldAbort() {
        return isAborted();
    }
}
