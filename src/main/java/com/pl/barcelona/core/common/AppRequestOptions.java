/*
 * Options subclass of Z3.e_2 that overrides each chained setter to call the inherited version and
 * cast the result back to AppRequestOptions. This keeps a chain typed as this class.
 * AppRequestManager.q uses applyOptions to turn other option objects into this type before storing
 * them. l is the only override that does not delegate: it sets the inherited flag t itself and
 * returns this.
 */
package com.pl.barcelona.core.common;

import android.content.res.Resources;

import com.bumptech.glide.Priority;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class AppRequestOptions extends Z3.e_2 {

    @Override
    public final Z3.a_2 B(Q3.e_2 transformation) {
        // Like AppRequestBuilder.B, this calls A with true rather than super.B.
        return (AppRequestOptions) A(transformation, true);
    }

    @Override
    public final Z3.a_2 E() {
        return (AppRequestOptions) super.E();
    }

    public final AppRequestOptions applyOptions(Z3.e_2 options) {
        // Same delegate as the a override, but it accepts Z3.e_2 and returns AppRequestOptions, so
        // callers need no cast.
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final Z3.a_2 a(Z3.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final Object clone() {
        // clone and e_5 both resolve to super.e_5.
        return (AppRequestOptions) super.e_5();
    }

    @Override
    public final Z3.a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public final Z3.a_2 e_5() {
        return (AppRequestOptions) super.e_5();
    }

    @Override
    public final Z3.a_2 f(Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    public final Z3.a_2 g(J3.k strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    public final Z3.a_2 h(Q3.m_2 value) {
        // Writes the value under the fixed key Q3.m_2.g through the w override.
        return (AppRequestOptions) w(Q3.m_2.g, value);
    }

    @Override
    public final Z3.a_2 i(int value) {
        return (AppRequestOptions) super.i(value);
    }

    @Override
    public final Z3.a_2 l() {
        // Sets flag t on this very instance and returns it, without calling super.l.
        t = true;
        return this;
    }

    @Override
    public final Z3.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final Z3.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final Z3.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final Z3.a_2 q(int width, int height) {
        return (AppRequestOptions) super.q(width, height);
    }

    @Override
    public final Z3.a_2 r(int value) {
        return (AppRequestOptions) super.r(value);
    }

    @Override
    public final Z3.a_2 s(Priority priority) {
        return (AppRequestOptions) super.s(priority);
    }

    @Override
    public final Z3.a_2 w(H3.f_2 option, Object value) {
        return (AppRequestOptions) super.w(option, value);
    }

    @Override
    public final Z3.a_2 x(H3.d_2 key) {
        return (AppRequestOptions) super.x(key);
    }

    @Override
    public final Z3.a_2 y() {
        return (AppRequestOptions) super.y();
    }

    @Override
    public final Z3.a_2 z(Resources.Theme theme) {
        return (AppRequestOptions) super.z(theme);
    }
}
