package app.lorrevo;

import android.content.Context;

/**
 * The analytics controller's store: the application context it was set up with.
 */
public final class LogContext {
    public Context context;
}
