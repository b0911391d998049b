/*
 * Binds the product_item layout, whose root is a ConstraintLayout, to six required child views
 * found by ID. bind looks up each view in turn and throws at the first one missing, so a binding
 * is only ever built with every field non-null. Both inflate overloads create the layout and then
 * go through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import views.ViewFinder;
import androidx.viewbinding.ViewBinding;
import com.pl.barcelona.R;

public final class ProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView description;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productPrice;
    @NonNull
    public final TextView promotion;
    @NonNull
    public final ImageView tick;

    private ProductItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ImageView imageView) {
        rootView = constraintLayout;
        container = constraintLayout2;
        description = textView;
        productName = textView2;
        productPrice = textView3;
        promotion = textView4;
        tick = imageView;
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View view) {
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // message names that view. For example, if description is missing, i is R.id.description
        // when the nested checks fall through.
        int i = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.container);
        if (constraintLayout != null) {
            i = R.id.description;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.description);
            if (textView != null) {
                i = R.id.productName;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.productName);
                if (textView2 != null) {
                    i = R.id.productPrice;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.productPrice);
                    if (textView3 != null) {
                        i = R.id.promotion;
                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.promotion);
                        if (textView4 != null) {
                            i = R.id.tick;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.tick);
                            if (imageView != null) {
                                // The root view itself is cast to ConstraintLayout, so a root of
                                // any other type fails here with ClassCastException.
                                return new ProductItemBinding((ConstraintLayout) view, constraintLayout, textView, textView2, textView3, textView4, imageView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent given, the root's layout attributes are not turned into layout params,
        // and the caller must add the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching; when z is true the view is added to viewGroup afterwards, so
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.product_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
