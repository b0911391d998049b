/*
 * Data binding base class for the gallery_detail layout. Its public fields give typed access to
 * the collapsing toolbar, header image, title, picture count, the refreshable RecyclerView with
 * its empty state view, and the share button. Each static inflate or bind overload ends in
 * ViewDataBinding with R.layout.gallery_detail, which creates the concrete subclass, and that
 * subclass's constructor fills the fields. The class declares no variable setters, so it only
 * offers typed view access.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pl.barcelona.R;
import com.pl.barcelona.core.views.EmptyStateView;

public abstract class GalleryDetailBinding extends ViewDataBinding {
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout container;
    public final EmptyStateView emptyView;
    public final AppCompatTextView galleryDetailTitle;
    public final ImageView galleryDetailTransparency;
    public final AppCompatTextView galleryPicNum;
    public final ImageView headerImg;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final FloatingActionButton share;
    public final Toolbar toolbar;

    /**
     * Each view argument is stored in the field of matching meaning; localFieldCount is the number
     * of observable fields the subclass tracks, and the subclass shown here passes 0.
     */
    public GalleryDetailBinding(Object obj, View view, int localFieldCount, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, EmptyStateView emptyStateView, AppCompatTextView titleTextView, ImageView transparencyImageView, AppCompatTextView picNumTextView, ImageView headerImageView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, FloatingActionButton floatingActionButton, Toolbar toolbar) {
        super(obj, view, localFieldCount);
        this.collapsingToolbar = collapsingToolbarLayout;
        this.container = coordinatorLayout;
        this.emptyView = emptyStateView;
        this.galleryDetailTitle = titleTextView;
        this.galleryDetailTransparency = transparencyImageView;
        this.galleryPicNum = picNumTextView;
        this.headerImg = headerImageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.share = floatingActionButton;
        this.toolbar = toolbar;
    }

    /**
     * Uses whatever component was set as default through DataBindingUtil, which is null when none
     * has been set.
     */
    public static GalleryDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads let the caller pass a binding component as obj. The plain
     * overloads pass the default component.
     */
    @Deprecated
    public static GalleryDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // inflateInternal inflates by layout id and returns the binding registered for that
        // layout, so the cast holds only while the id stays R.layout.gallery_detail.
        return (GalleryDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.gallery_detail, viewGroup, attachToParent, obj);
    }

    public static GalleryDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryDetailBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent the root gets no container layout params, and the caller has to attach
        // it.
        return (GalleryDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.gallery_detail, null, false, obj);
    }

    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static GalleryDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryDetailBinding bind(View view, Object obj) {
        // The cast assumes the view was inflated from gallery_detail; a view from another layout
        // yields a different binding type.
        return (GalleryDetailBinding) ViewDataBinding.bind(obj, view, R.layout.gallery_detail);
    }
}
