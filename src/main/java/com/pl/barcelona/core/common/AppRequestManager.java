/*
 * Glide RequestManager subclass that creates AppRequestBuilder instances through its i override. k
 * uses this same i for Drawable requests. j and n cast the super result to the builder type. q
 * makes sure default options are stored as AppRequestOptions, wrapping any other options object
 * before it reaches the parent.
 */
package com.pl.barcelona.core.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request manager that hands out {@link AppRequestBuilder} instances.
 */
public final class AppRequestManager extends RequestManager {

    @Override
    public final RequestBuilder i(Class resourceClass) {
        // The inherited fields d and e fill the Glide and Context parameter slots, with this
        // manager as the RequestManager.
        return new AppRequestBuilder(d, this, resourceClass, e);
    }

    @Override
    public final RequestBuilder j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final RequestBuilder k() {
        // Builds a Drawable request through this class's i rather than super.k, so the result is
        // an AppRequestBuilder.
        return (AppRequestBuilder) i(Drawable.class);
    }

    @Override
    public final RequestBuilder n(Object model) {
        return (AppRequestBuilder) super.n(model);
    }

    @Override
    public final void q(Z3.e_2 requestOptions) {
        // Options that are already AppRequestOptions go to super.q unchanged; there is no wrapping
        // step and no extra allocation.
        if (requestOptions instanceof AppRequestOptions) {
            super.q(requestOptions);
        } else {
            // Other options are copied into an AppRequestOptions before being stored.
            super.q(new AppRequestOptions().applyOptions(requestOptions));
        }
    }

    public AppRequestManager(Glide glide, W3.g lifecycle, W3.n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
