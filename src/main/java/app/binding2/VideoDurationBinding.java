/*
 * Binds a CardView-rooted layout holding a LinearLayout, an ImageView and a TextView. Either
 * inflate overload produces the tree and passes it to bind, which looks up the three children in
 * order and throws with the first missing ID. The root CardView is exposed twice, as the result of
 * getRoot and as durationLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoDurationBinding implements ViewBinding {
    public final CardView durationLayout;

    public final LinearLayout durationLinearLayout;

    public final ImageView playIcon;

    private final CardView rootView;

    public final TextView videoDuration;

    private VideoDurationBinding(CardView cardView, CardView cardView2, LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = cardView;
        this.durationLayout = cardView2;
        this.durationLinearLayout = linearLayout;
        this.playIcon = imageView;
        this.videoDuration = textView;
    }

    public static VideoDurationBinding bind(View view) {
        // The root is cast before any child lookup, so a root that is not a CardView fails with a
        // cast error before its children are checked. The same object becomes both rootView and
        // durationLayout.
        CardView cardView = (CardView) view;
        // cardView2 tracks the ID being looked up. With the LinearLayout found but the ImageView
        // missing, it is 2131363310 when the exception is built.
        int cardView2 = 2131362355;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131362355);
        if (linearLayout != null) {
            cardView2 = 2131363310;
            ImageView imageView = ViewBindings.findChildViewById(view, 2131363310);
            if (imageView != null) {
                cardView2 = 2131364225;
                TextView textView = ViewBindings.findChildViewById(view, 2131364225);
                if (textView != null) {
                    return new VideoDurationBinding(cardView, cardView, linearLayout, imageView, textView);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(cardView2)));
    }

    public static VideoDurationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static VideoDurationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558820, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
