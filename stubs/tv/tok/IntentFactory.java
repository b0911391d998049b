// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): the app hands the stand-in no screen for its notifications, so there is no content intent.
package tv.tok;

import android.content.Intent;

public final class IntentFactory {

    private static final IntentFactory instance = new IntentFactory();

    public static IntentFactory getInstance() {
        return instance;
    }

    /** The screen that the SDK's notifications open; null: none. */
    public Intent getContentIntent() {
        return null;
    }
}
