/*
 * Binds a three-view screen, a ConstraintLayout containing an EmptyStateView, a ProgressBar and a
 * RecyclerView, all required. inflate creates the layout and calls bind. bind looks up and casts
 * each view in turn, then wraps them in an immutable holder, or throws naming the first id not
 * found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.R;
import com.pl.barcelona.core.views.EmptyStateView;

public final class MatchCentreLineupsBinding implements androidx.viewbinding.ViewBinding {
  public final EmptyStateView emptyState;

  public final ProgressBar matchCentreLineupsLoadingView;

  public final RecyclerView matchCentreLineupsRecyclerview;

  private final ConstraintLayout rootView;

  private MatchCentreLineupsBinding(ConstraintLayout rootView, EmptyStateView emptyState,
      ProgressBar matchCentreLineupsLoadingView, RecyclerView matchCentreLineupsRecyclerview) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.matchCentreLineupsLoadingView = matchCentreLineupsLoadingView;
    this.matchCentreLineupsRecyclerview = matchCentreLineupsRecyclerview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MatchCentreLineupsBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static MatchCentreLineupsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can create suitable layout params. The separate
    // addView below performs the attach and needs a non-null parent when asked to attach.
    View root = inflater.inflate(2131558629, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchCentreLineupsBinding bind(View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // A null lookup breaks to the throw, so the message names the first missing view of
    // empty_state, the loading view and the recycler view, in that order.
    missingId: {
      id = R.id.empty_state;
      // The view under this id must be an EmptyStateView or a subclass, or the cast throws
      // ClassCastException.
      EmptyStateView emptyState = (EmptyStateView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.match_centre_lineups_loading_view;
      ProgressBar matchCentreLineupsLoadingView = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (matchCentreLineupsLoadingView == null) {
        break missingId;
      }

      id = R.id.match_centre_lineups_recyclerview;
      RecyclerView matchCentreLineupsRecyclerview = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (matchCentreLineupsRecyclerview == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is applied here, after all three children have been
      // found.
      return new MatchCentreLineupsBinding((ConstraintLayout) rootView, emptyState,
          matchCentreLineupsLoadingView, matchCentreLineupsRecyclerview);
    }
    // getResourceName gives the readable resource name of the id that failed, which becomes the
    // suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
