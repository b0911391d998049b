package com.pl.barcelona.matchcentre.info.selritia.view;

import android.view.View;

/**
 * Forwards every click to PhotoSelriTiaView.onNoopClick, whatever view was tapped.
 */
public final class SelriTiaViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PhotoSelriTiaView.onNoopClick(view);
    }
}
