/*
 * Binds the views of a fixture row, a ConstraintLayout whose ten required children include team
 * badges and texts, a Barrier, and a BuyTicketsView. inflate creates the view tree and defers to
 * bind. bind finds each id in turn, casts it to the declared field type, and either returns an
 * immutable holder or throws naming the first id it did not find. The root itself is never
 * searched for; it is only cast at the end.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pl.barcelona.R;
import com.pl.barcelona.matches.tickets.BuyTicketsView;

public final class LatestFixtureBinding implements androidx.viewbinding.ViewBinding {
  /**
   * A Barrier is a ConstraintLayout helper, but it is still a View with an id, so it is looked up
   * and stored like the other children.
   */
  public final Barrier barrier;

  public final BuyTicketsView fixtureRowTicketsLayout;

  public final ImageView latestFixtureAwayBadge;

  public final AppCompatTextView latestFixtureAwayText;

  public final AppCompatTextView latestFixtureCompetition;

  public final ImageView latestFixtureHomeBadge;

  public final AppCompatTextView latestFixtureHomeText;

  public final AppCompatTextView latestFixtureKickOff;

  public final AppCompatTextView latestFixturesDay;

  public final TextView postponed;

  private final ConstraintLayout rootView;

  private LatestFixtureBinding(ConstraintLayout rootView, Barrier barrier,
      BuyTicketsView fixtureRowTicketsLayout, ImageView latestFixtureAwayBadge,
      AppCompatTextView latestFixtureAwayText, AppCompatTextView latestFixtureCompetition,
      ImageView latestFixtureHomeBadge, AppCompatTextView latestFixtureHomeText,
      AppCompatTextView latestFixtureKickOff, AppCompatTextView latestFixturesDay,
      TextView postponed) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fixtureRowTicketsLayout = fixtureRowTicketsLayout;
    this.latestFixtureAwayBadge = latestFixtureAwayBadge;
    this.latestFixtureAwayText = latestFixtureAwayText;
    this.latestFixtureCompetition = latestFixtureCompetition;
    this.latestFixtureHomeBadge = latestFixtureHomeBadge;
    this.latestFixtureHomeText = latestFixtureHomeText;
    this.latestFixtureKickOff = latestFixtureKickOff;
    this.latestFixturesDay = latestFixturesDay;
    this.postponed = postponed;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LatestFixtureBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static LatestFixtureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately means bind always
    // receives the new layout's own root, whether or not it was attached. That root must be a
    // ConstraintLayout for the cast in bind.
    View root = inflater.inflate(2131559019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LatestFixtureBinding bind(View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The checks run in field order. The first lookup that returns null breaks out to the throw
    // with id still holding that view's id.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fixture_row_tickets_layout;
      // The cast requires the view under this id to be a BuyTicketsView or one of its subclasses.
      // Any other class fails with ClassCastException rather than the missing-view exception.
      BuyTicketsView fixtureRowTicketsLayout = (BuyTicketsView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureRowTicketsLayout == null) {
        break missingId;
      }

      id = R.id.latest_fixture_away_badge;
      ImageView latestFixtureAwayBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (latestFixtureAwayBadge == null) {
        break missingId;
      }

      id = R.id.latest_fixture_away_text;
      AppCompatTextView latestFixtureAwayText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (latestFixtureAwayText == null) {
        break missingId;
      }

      id = R.id.latest_fixture_competition;
      AppCompatTextView latestFixtureCompetition = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (latestFixtureCompetition == null) {
        break missingId;
      }

      id = R.id.latest_fixture_home_badge;
      ImageView latestFixtureHomeBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (latestFixtureHomeBadge == null) {
        break missingId;
      }

      id = R.id.latest_fixture_home_text;
      AppCompatTextView latestFixtureHomeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (latestFixtureHomeText == null) {
        break missingId;
      }

      id = R.id.latest_fixture_kickOff;
      AppCompatTextView latestFixtureKickOff = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (latestFixtureKickOff == null) {
        break missingId;
      }

      id = R.id.latestFixtures_day;
      AppCompatTextView latestFixturesDay = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (latestFixturesDay == null) {
        break missingId;
      }

      id = R.id.postponed;
      // postponed is typed as plain TextView, so an AppCompatTextView or any other TextView
      // subclass in the layout also passes this cast.
      TextView postponed = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postponed == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. The root cast happens here, after the
      // children.
      return new LatestFixtureBinding((ConstraintLayout) rootView, barrier,
          fixtureRowTicketsLayout, latestFixtureAwayBadge, latestFixtureAwayText,
          latestFixtureCompetition, latestFixtureHomeBadge, latestFixtureHomeText,
          latestFixtureKickOff, latestFixturesDay, postponed);
    }
    // Not reached on success. When reached, id is the last value assigned, which is the id whose
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
