// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): starts an animation resource on a view.
package tv.tok.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void startAnimation(Context context, View view, int animation, Animation.AnimationListener listener) {
        Animation a = AnimationUtils.loadAnimation(context, animation);
        a.setAnimationListener(listener);
        view.startAnimation(a);
    }
}
