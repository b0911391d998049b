/*
 * Binds a ConstraintLayout-rooted row view to seven required child views: four TextViews, two
 * ImageViews and one plain View. inflate builds the view from a fixed layout id, attaches it if
 * asked, and passes it to bind. bind searches for each child by id in a fixed order. It returns a
 * binding that holds all of them, or throws and names the first one not found.
 */
package com.pl.barcelona.teldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pl.barcelona.teldator.R;

public final class MatchResultItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView awayTeamBadge;

  public final TextView awayTeamName;

  public final TextView competition;

  public final View divider;

  public final ImageView homeTeamBadge;

  public final TextView homeTeamName;

  public final TextView result;

  private MatchResultItemBinding(ConstraintLayout rootView,
      ImageView awayTeamBadge, TextView awayTeamName,
      TextView competition, View divider, ImageView homeTeamBadge,
      TextView homeTeamName, TextView result) {
    this.rootView = rootView;
    this.awayTeamBadge = awayTeamBadge;
    this.awayTeamName = awayTeamName;
    this.competition = competition;
    this.divider = divider;
    this.homeTeamBadge = homeTeamBadge;
    this.homeTeamName = homeTeamName;
    this.result = result;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MatchResultItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MatchResultItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; when attachToParent
    // is true the view is added here, which needs a non-null parent.
    View root = inflater.inflate(2131558686, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchResultItemBinding bind(View rootView) {
    // On the first missing child view, id names it in the exception below
    int id;
    // Lookups run in alphabetical order of id name; e.g. a layout missing both divider and result
    // reports divider, because it is checked first.
    missingId: {
      id = R.id.away_team_badge;
      ImageView awayTeamBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBadge == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      TextView awayTeamName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.competition;
      TextView competition = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.divider;
      // The typed lookups throw ClassCastException if a found view has another type; this one
      // accepts any View.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.home_team_badge;
      ImageView homeTeamBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBadge == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the root cast requires a ConstraintLayout.
      return new MatchResultItemBinding((ConstraintLayout) rootView, awayTeamBadge, awayTeamName,
          competition, divider, homeTeamBadge, homeTeamName, result);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
