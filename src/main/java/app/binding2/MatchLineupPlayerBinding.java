/*
 * Binds a ConstraintLayout-rooted row with a CardView, an ImageView, three TextViews and a
 * LinearLayout, and gives typed, final references to each. inflate accepts an optional parent so
 * the row can take that parent's layout parameters. Both overloads finish in bind, which checks
 * every child in a fixed order before building the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once in the constructor and is never null once the binding exists,
 * because bind throws before construction when any lookup fails.
 */
public final class MatchLineupPlayerBinding implements ViewBinding {
    public final CardView circularCardView;

    public final LinearLayout matchCentreLineupsPlayerEventsLayout;

    public final TextView matchCentreLineupsNumber;

    public final TextView matchCentreLineupsPlayerName;

    public final TextView matchCentreLineupsPlayerPosition;

    public final ImageView matchCentreLineupsImage;
    private final ConstraintLayout rootView;

    /**
     * Parameter order differs from field declaration order: the image comes second, ahead of the
     * number, events layout, name and position. bind passes the views in this order.
     */
    private MatchLineupPlayerBinding(ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.circularCardView = cardView;
        this.matchCentreLineupsImage = imageView;
        this.matchCentreLineupsNumber = textView;
        this.matchCentreLineupsPlayerEventsLayout = linearLayout;
        this.matchCentreLineupsPlayerName = textView2;
        this.matchCentreLineupsPlayerPosition = textView3;
    }

    /**
     * circularCardView is reused as the ID of the current lookup. It starts at the CardView's ID
     * and is advanced before each following lookup, so if the image through the events layout are
     * found but the name is missing, the exception reports 2131362995.
     */
    public static MatchLineupPlayerBinding bind(View view) {
        int circularCardView = 2131362202;
        CardView cardView = ViewBindings.findChildViewById(view, 2131362202);
        if (cardView != null) {
            circularCardView = 2131362991;
            ImageView imageView = ViewBindings.findChildViewById(view, 2131362991);
            if (imageView != null) {
                circularCardView = 2131362993;
                TextView textView = ViewBindings.findChildViewById(view, 2131362993);
                if (textView != null) {
                    circularCardView = 2131362994;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131362994);
                    if (linearLayout != null) {
                        circularCardView = 2131362995;
                        TextView textView2 = ViewBindings.findChildViewById(view, 2131362995);
                        if (textView2 != null) {
                            circularCardView = 2131362996;
                            TextView textView3 = ViewBindings.findChildViewById(view, 2131362996);
                            if (textView3 != null) {
                                return new MatchLineupPlayerBinding((ConstraintLayout) view, cardView, imageView, textView, linearLayout, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(circularCardView)));
    }

    public static MatchLineupPlayerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z false the row receives layout parameters from viewGroup but is not added to it. With
     * z true it is added before bind checks its children.
     */
    public static MatchLineupPlayerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558758, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
