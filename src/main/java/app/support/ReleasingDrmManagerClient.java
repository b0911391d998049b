/*
 * DrmManagerClient that calls release when the object is finalized, running the superclass
 * finalizer in a finally block so it still runs if release throws. Both switch branches take the
 * same steps whatever kind holds.
 */
package app.support;

import android.content.Context;
import android.drm.DrmManagerClient;

public final class ReleasingDrmManagerClient extends DrmManagerClient {
    public final int kind;

    public ReleasingDrmManagerClient(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 0:
                try {
                    release();
                } finally {
                    super.finalize();
                }
                break;
            default:
                try {
                    release();
                } finally {
                    super.finalize();
                }
                break;
        }
    }
}
