// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): its log tags.
package tv.tok;

public final class AppConfig {

    public static final String TAG = "TokTv";

    public static final String LOG_TAG = TAG;

    private AppConfig() {
    }
}
