package com.pl.barcelona.matchcentre.info.selritia.view;

import android.view.View;

/**
 * PhotoSelriTiaView's empty embed click listener: a click on any view does nothing.
 */
public final class SelriTiaViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Empty, as the embed branch's setOnClickListener { } lambda is.
    }
}
