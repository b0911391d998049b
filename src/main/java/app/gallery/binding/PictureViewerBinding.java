/*
 * Data binding base class for the picture_viewer layout. Its fields expose the ViewPager, the
 * close button, the left and right buttons each with a background frame, the current and total
 * picture counters, and the share button. Each inflate or bind overload ends in ViewDataBinding
 * with R.layout.picture_viewer, which supplies the concrete subclass that fills these fields.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pl.barcelona.R;

public abstract class PictureViewerBinding extends ViewDataBinding {
    public final AppCompatImageButton close;
    public final FrameLayout container;
    public final AppCompatTextView currentPicture;
    public final AppCompatImageButton left;
    public final FrameLayout leftBg;
    public final ViewPager pager;
    public final AppCompatImageButton right;
    public final FrameLayout rightBg;
    public final FloatingActionButton share;
    public final AppCompatTextView totalPictures;

    /**
     * Stores each view argument in its field; localFieldCount counts the observable fields the
     * subclass tracks.
     */
    public PictureViewerBinding(Object obj, View view, int localFieldCount, AppCompatImageButton closeButton, FrameLayout containerLayout, AppCompatTextView currentPictureView, AppCompatImageButton leftButton, FrameLayout leftBgLayout, ViewPager viewPager, AppCompatImageButton rightButton, FrameLayout rightBgLayout, FloatingActionButton floatingActionButton, AppCompatTextView totalPicturesView) {
        super(obj, view, localFieldCount);
        this.close = closeButton;
        this.container = containerLayout;
        this.currentPicture = currentPictureView;
        this.left = leftButton;
        this.leftBg = leftBgLayout;
        this.pager = viewPager;
        this.right = rightButton;
        this.rightBg = rightBgLayout;
        this.share = floatingActionButton;
        this.totalPictures = totalPicturesView;
    }

    /**
     * Uses the default component from DataBindingUtil, which is null unless one was set.
     */
    public static PictureViewerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PictureViewerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast holds only while R.layout.picture_viewer maps to a PictureViewerBinding
        // subclass.
        return (PictureViewerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.picture_viewer, viewGroup, attachToParent, obj);
    }

    public static PictureViewerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PictureViewerBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Without a parent, the root gets no container layout params and is left unattached.
        return (PictureViewerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.picture_viewer, null, false, obj);
    }

    public static PictureViewerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PictureViewerBinding bind(View view, Object obj) {
        // The view passed in must come from picture_viewer for the cast to hold.
        return (PictureViewerBinding) ViewDataBinding.bind(obj, view, R.layout.picture_viewer);
    }
}
