/*
 * Declares the data binding type for the progress layout, which holds nine views passed in by the
 * concrete subclass, and offers static bind and inflate entry points. Every entry point ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.progress and casts the result, so whatever
 * is produced for that layout must be a ProgressBinding. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(), while the deprecated overloads take the component
 * as an Object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.R;

public abstract class ProgressBinding extends ViewDataBinding {

    @NonNull
    public final ImageView barcatvlogo;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton finishButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The component, root view and third argument go unchanged to ViewDataBinding. The nine views
     * are stored exactly as given, with no null checks here.
     */
    public ProgressBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, MaterialButton materialButton, Guideline guideline, ImageView imageView2, ProgressBar progressBar, TextView textView, TextView textView2, MaterialToolbar materialToolbar) {
        super(obj, view, i);
        this.barcatvlogo = imageView;
        this.container = constraintLayout;
        this.finishButton = materialButton;
        this.guideline = guideline;
        this.image = imageView2;
        this.progressBar = progressBar;
        this.subtitle = textView;
        this.title = textView2;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View view) {
        // The default component is passed on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Whether the view is attached to viewGroup is left to inflateInternal, through z.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ProgressBinding) ViewDataBinding.bind(obj, view, R.layout.progress);
    }

    @NonNull
    @Deprecated
    public static ProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.progress, viewGroup, z, obj);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and does not attach, so the caller must add the returned root itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.progress, null, false, obj);
    }
}
