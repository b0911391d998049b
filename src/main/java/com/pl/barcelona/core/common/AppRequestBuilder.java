/*
 * Glide RequestBuilder subclass that keeps a chain of calls typed as AppRequestBuilder. Each
 * override delegates to an inherited method and casts the result back to this class.
 * AppRequestManager.i creates these builders, so requests started through that manager begin as
 * this type. A few overrides route through a different inherited method than their own name: B
 * goes through A, M goes through N, h goes through w, and clone and e_5 go through I_3. Each cast
 * throws ClassCastException if the delegate returns an object that is not an AppRequestBuilder.
 */
package com.pl.barcelona.core.common;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request builder whose chained calls keep returning this type.
 */
public final class AppRequestBuilder extends RequestBuilder {

    @Override
    public final Z3.a_2 B(Q3.e_2 transformation) {
        // B does not call super.B; it passes the transformation to A with true as the second
        // argument.
        return (AppRequestBuilder) A(transformation, true);
    }

    @Override
    public final Z3.a_2 E() {
        return (AppRequestBuilder) super.E();
    }

    @Override
    public final RequestBuilder F(com.bumptech.glide.integration.ktx.b_2 target) {
        return (AppRequestBuilder) super.F(target);
    }

    @Override
    public final RequestBuilder G_4(Z3.a_2 options) {
        return (AppRequestBuilder) super.G_4(options);
    }

    @Override
    public final RequestBuilder I_3() {
        return (AppRequestBuilder) super.I_3();
    }

    @Override
    public final RequestBuilder L(Integer resourceId) {
        return (AppRequestBuilder) super.L(resourceId);
    }

    @Override
    public final RequestBuilder M(Object model) {
        // M forwards the model to N instead of super.M, then narrows the result.
        return (AppRequestBuilder) N(model);
    }

    public final AppRequestBuilder applyOptions(Z3.e_2 options) {
        // Typed entry point that takes Z3.e_2 options and returns AppRequestBuilder directly; it
        // uses the same super.G_4 call as the G_4 and a overrides.
        return (AppRequestBuilder) super.G_4(options);
    }

    @Override
    public final AppRequestBuilder i(int value) {
        return (AppRequestBuilder) super.i(value);
    }

    public final void applySize(int width, int height) {
        AppRequestBuilder resized = (AppRequestBuilder) super.q(width, height);
    }

    @Override
    public final AppRequestBuilder r(int value) {
        return (AppRequestBuilder) super.r(value);
    }

    @Override
    public final AppRequestBuilder O(S3.c_2 transition) {
        return (AppRequestBuilder) super.O(transition);
    }

    @Override
    public final Z3.a_2 a(Z3.a_2 options) {
        return (AppRequestBuilder) super.G_4(options);
    }

    @Override
    public final Object clone() {
        // clone, I_3 and e_5 all resolve to super.I_3, so the three produce their result the same
        // way.
        return (AppRequestBuilder) super.I_3();
    }

    @Override
    public final Z3.a_2 e_5() {
        return (AppRequestBuilder) super.I_3();
    }

    @Override
    public final Z3.a_2 f(Class resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @Override
    public final Z3.a_2 g(J3.k strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    public final Z3.a_2 h(Q3.m_2 value) {
        // Stores the value under the fixed option key Q3.m_2.g through this class's own w
        // override, which also casts.
        return (AppRequestBuilder) w(Q3.m_2.g, value);
    }

    @Override
    public final Z3.a_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final Z3.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final Z3.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public final Z3.a_2 q(int width, int height) {
        return (AppRequestBuilder) super.q(width, height);
    }

    @Override
    public final Z3.a_2 s(Priority priority) {
        return (AppRequestBuilder) super.s(priority);
    }

    @Override
    public final Z3.a_2 w(H3.f_2 option, Object value) {
        return (AppRequestBuilder) super.w(option, value);
    }

    @Override
    public final Z3.a_2 x(H3.d_2 key) {
        return (AppRequestBuilder) super.x(key);
    }

    @Override
    public final Z3.a_2 y() {
        return (AppRequestBuilder) super.y();
    }

    @Override
    public final Z3.a_2 z(Resources.Theme theme) {
        return (AppRequestBuilder) super.z(theme);
    }

    /**
     * Passes every argument unchanged to RequestBuilder; AppRequestManager.i supplies its
     * inherited fields here along with the requested resource class.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }
}
