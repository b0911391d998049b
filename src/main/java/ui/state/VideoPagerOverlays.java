/*
 * Holds one static compose runtime b_2 object built around SubcomposeImageContent.instance, shared
 * by every user of overlayContent.
 */
package ui.state;

import com.torsano.ui.tv.videopager.SubcomposeImageContent;

public abstract class VideoPagerOverlays {

    public static final androidx.compose.runtime.internal.b_2 overlayContent = new androidx.compose.runtime.internal.b_2(
            -256056240,
            SubcomposeImageContent.instance,
            false
    );
}
