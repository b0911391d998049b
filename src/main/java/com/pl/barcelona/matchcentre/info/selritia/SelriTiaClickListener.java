package com.pl.barcelona.matchcentre.info.selritia;

import android.view.View;

/**
 * Shared click listener: id 0 forwards to the adapter, any other id to the fragment.
 */
public final class SelriTiaClickListener implements View.OnClickListener {
  public final Object target;

  public final int classId;

  public SelriTiaClickListener(Object obj, int i) {
    this.classId = i;
    this.target = obj;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Any classId other than 0 casts the target to SelriTiaFragment. A mismatched id and target
    // pair throws ClassCastException on click.
    switch (this.classId) {
      case 0:
        SelriTiaAdapter adapter = (SelriTiaAdapter) this.target;
        if (adapter.getWhereToWatchArticle() != null && adapter.getWhereToWatchListener() != null) {
          adapter.getWhereToWatchListener().onArticleClicked(adapter.getWhereToWatchArticle(), null);
        }
        return;
      default:
        ((SelriTiaFragment) this.target).getSelriTiaPresenter().refreshData();
        return;
    }
  }
}
