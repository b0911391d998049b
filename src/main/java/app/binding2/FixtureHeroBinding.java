/*
 * Gives callers typed, non-null references to the views of one inflated layout whose root is a
 * LinearLayout, so each child view is reached through a final field instead of a fresh search of
 * the view tree. Both inflate overloads inflate the layout and pass its root to bind. bind is also
 * the entry point when the view already exists. bind looks up every required child by id, stops at
 * the first one that is absent, and calls the private constructor only when all are present.
 * Fields are assigned once there and never changed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.pl.barcelona.R;
import com.pl.barcelona.matches.tickets.BuyTicketsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose contract is a getRoot that returns the bound root view.
 */
public final class FixtureHeroBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to LinearLayout. It stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView competitionLogo;

  @NonNull
  public final TextView fixtureHeroAggregatedResult;

  @NonNull
  public final LinearLayout fixtureHeroAggregatedResultLayout;

  @NonNull
  public final ImageView fixtureHeroAwayTeamBadge;

  @NonNull
  public final LinearLayout fixtureHeroAwayTeamEvents;

  @NonNull
  public final TextView fixtureHeroAwayTeamName;

  /**
   * Typed as the Material Components card view. If the view found under this id is any other
   * class, bind's cast throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView fixtureHeroCardContainer;

  @NonNull
  public final LinearLayout fixtureHeroCentralLayout;

  @NonNull
  public final LinearLayout fixtureHeroCentralLayoutLivePost;

  @NonNull
  public final LinearLayout fixtureHeroCentralLayoutPre;

  @NonNull
  public final TextView fixtureHeroDate;

  @NonNull
  public final LinearLayout fixtureHeroHalfTimeLayout;

  @NonNull
  public final TextView fixtureHeroHalfTimeResult;

  @NonNull
  public final ImageView fixtureHeroHomeTeamBadge;

  @NonNull
  public final LinearLayout fixtureHeroHomeTeamEvents;

  @NonNull
  public final TextView fixtureHeroHomeTeamName;

  @NonNull
  public final TextView fixtureHeroKickOff;

  @NonNull
  public final TextView fixtureHeroLiveClock;

  @NonNull
  public final LinearLayout fixtureHeroLiveClockLayout;

  @NonNull
  public final LinearLayout fixtureHeroLiveHalfTimeLayout;

  @NonNull
  public final TextView fixtureHeroLiveResultA;

  @NonNull
  public final TextView fixtureHeroLiveResultH;

  @NonNull
  public final LinearLayout fixtureHeroLiveResultLayout;

  @NonNull
  public final TextView fixtureHeroMatchCenterButton;

  /**
   * Declared as plain View, so any view class under this id is accepted. The three divider fields
   * below work the same way.
   */
  @NonNull
  public final View fixtureHeroMatchCenterButtonSeparator;

  @NonNull
  public final LinearLayout fixtureHeroMatchDetails;

  @NonNull
  public final ImageView fixtureHeroMatchDetailsArrow;

  @NonNull
  public final TextView fixtureHeroMatchDetailsAttendance;

  @NonNull
  public final TextView fixtureHeroMatchDetailsAttendanceTitle;

  @NonNull
  public final View fixtureHeroMatchDetailsDivider1;

  @NonNull
  public final View fixtureHeroMatchDetailsDivider2;

  @NonNull
  public final View fixtureHeroMatchDetailsDivider3;

  @NonNull
  public final TextView fixtureHeroMatchDetailsKO;

  @NonNull
  public final TextView fixtureHeroMatchDetailsKOTitle;

  @NonNull
  public final LinearLayout fixtureHeroMatchDetailsLayout;

  @NonNull
  public final TextView fixtureHeroMatchDetailsReferee;

  @NonNull
  public final TextView fixtureHeroMatchDetailsRefereeTitle;

  @NonNull
  public final TextView fixtureHeroMatchDetailsVenue;

  @NonNull
  public final TextView fixtureHeroMatchDetailsVenueTitle;

  @NonNull
  public final TextView fixtureHeroPenaltiesResult;

  @NonNull
  public final LinearLayout fixtureHeroPenaltiesResultLayout;

  @NonNull
  public final TextView fixtureHeroPostResult;

  @NonNull
  public final LinearLayout fixtureHeroPostResultLayout;

  /**
   * Typed as the app's own BuyTicketsView class from its matches.tickets package. The stored
   * object is whatever bind found under this id, narrowed by a cast.
   */
  @NonNull
  public final BuyTicketsView fixtureHeroTicketsLayout;

  @NonNull
  public final TextView kickOffTimeZone;

  @NonNull
  public final TextView postponed;

  @NonNull
  public final TextView tba;

  /**
   * Private, so bind is the only way to get an instance. Its parameter order must match the
   * argument order of the call at the end of bind exactly. Many neighbouring parameters share a
   * type, such as the runs of TextView, so swapping two would still compile but wire the wrong
   * view to a field.
   */
  private FixtureHeroBinding(@NonNull LinearLayout rootView, @NonNull ImageView competitionLogo,
      @NonNull TextView fixtureHeroAggregatedResult,
      @NonNull LinearLayout fixtureHeroAggregatedResultLayout,
      @NonNull ImageView fixtureHeroAwayTeamBadge, @NonNull LinearLayout fixtureHeroAwayTeamEvents,
      @NonNull TextView fixtureHeroAwayTeamName,
      @NonNull MaterialCardView fixtureHeroCardContainer,
      @NonNull LinearLayout fixtureHeroCentralLayout,
      @NonNull LinearLayout fixtureHeroCentralLayoutLivePost,
      @NonNull LinearLayout fixtureHeroCentralLayoutPre, @NonNull TextView fixtureHeroDate,
      @NonNull LinearLayout fixtureHeroHalfTimeLayout, @NonNull TextView fixtureHeroHalfTimeResult,
      @NonNull ImageView fixtureHeroHomeTeamBadge,
      @NonNull LinearLayout fixtureHeroHomeTeamEvents, @NonNull TextView fixtureHeroHomeTeamName,
      @NonNull TextView fixtureHeroKickOff, @NonNull TextView fixtureHeroLiveClock,
      @NonNull LinearLayout fixtureHeroLiveClockLayout,
      @NonNull LinearLayout fixtureHeroLiveHalfTimeLayout,
      @NonNull TextView fixtureHeroLiveResultA, @NonNull TextView fixtureHeroLiveResultH,
      @NonNull LinearLayout fixtureHeroLiveResultLayout,
      @NonNull TextView fixtureHeroMatchCenterButton,
      @NonNull View fixtureHeroMatchCenterButtonSeparator,
      @NonNull LinearLayout fixtureHeroMatchDetails,
      @NonNull ImageView fixtureHeroMatchDetailsArrow,
      @NonNull TextView fixtureHeroMatchDetailsAttendance,
      @NonNull TextView fixtureHeroMatchDetailsAttendanceTitle,
      @NonNull View fixtureHeroMatchDetailsDivider1,
      @NonNull View fixtureHeroMatchDetailsDivider2,
      @NonNull View fixtureHeroMatchDetailsDivider3, @NonNull TextView fixtureHeroMatchDetailsKO,
      @NonNull TextView fixtureHeroMatchDetailsKOTitle,
      @NonNull LinearLayout fixtureHeroMatchDetailsLayout,
      @NonNull TextView fixtureHeroMatchDetailsReferee,
      @NonNull TextView fixtureHeroMatchDetailsRefereeTitle,
      @NonNull TextView fixtureHeroMatchDetailsVenue,
      @NonNull TextView fixtureHeroMatchDetailsVenueTitle,
      @NonNull TextView fixtureHeroPenaltiesResult,
      @NonNull LinearLayout fixtureHeroPenaltiesResultLayout,
      @NonNull TextView fixtureHeroPostResult, @NonNull LinearLayout fixtureHeroPostResultLayout,
      @NonNull BuyTicketsView fixtureHeroTicketsLayout, @NonNull TextView kickOffTimeZone,
      @NonNull TextView postponed, @NonNull TextView tba) {
    // Plain assignments with no null checks; non-nullness is already enforced by bind before this
    // runs.
    this.rootView = rootView;
    this.competitionLogo = competitionLogo;
    this.fixtureHeroAggregatedResult = fixtureHeroAggregatedResult;
    this.fixtureHeroAggregatedResultLayout = fixtureHeroAggregatedResultLayout;
    this.fixtureHeroAwayTeamBadge = fixtureHeroAwayTeamBadge;
    this.fixtureHeroAwayTeamEvents = fixtureHeroAwayTeamEvents;
    this.fixtureHeroAwayTeamName = fixtureHeroAwayTeamName;
    this.fixtureHeroCardContainer = fixtureHeroCardContainer;
    this.fixtureHeroCentralLayout = fixtureHeroCentralLayout;
    this.fixtureHeroCentralLayoutLivePost = fixtureHeroCentralLayoutLivePost;
    this.fixtureHeroCentralLayoutPre = fixtureHeroCentralLayoutPre;
    this.fixtureHeroDate = fixtureHeroDate;
    this.fixtureHeroHalfTimeLayout = fixtureHeroHalfTimeLayout;
    this.fixtureHeroHalfTimeResult = fixtureHeroHalfTimeResult;
    this.fixtureHeroHomeTeamBadge = fixtureHeroHomeTeamBadge;
    this.fixtureHeroHomeTeamEvents = fixtureHeroHomeTeamEvents;
    this.fixtureHeroHomeTeamName = fixtureHeroHomeTeamName;
    this.fixtureHeroKickOff = fixtureHeroKickOff;
    this.fixtureHeroLiveClock = fixtureHeroLiveClock;
    this.fixtureHeroLiveClockLayout = fixtureHeroLiveClockLayout;
    this.fixtureHeroLiveHalfTimeLayout = fixtureHeroLiveHalfTimeLayout;
    this.fixtureHeroLiveResultA = fixtureHeroLiveResultA;
    this.fixtureHeroLiveResultH = fixtureHeroLiveResultH;
    this.fixtureHeroLiveResultLayout = fixtureHeroLiveResultLayout;
    this.fixtureHeroMatchCenterButton = fixtureHeroMatchCenterButton;
    this.fixtureHeroMatchCenterButtonSeparator = fixtureHeroMatchCenterButtonSeparator;
    this.fixtureHeroMatchDetails = fixtureHeroMatchDetails;
    this.fixtureHeroMatchDetailsArrow = fixtureHeroMatchDetailsArrow;
    this.fixtureHeroMatchDetailsAttendance = fixtureHeroMatchDetailsAttendance;
    this.fixtureHeroMatchDetailsAttendanceTitle = fixtureHeroMatchDetailsAttendanceTitle;
    this.fixtureHeroMatchDetailsDivider1 = fixtureHeroMatchDetailsDivider1;
    this.fixtureHeroMatchDetailsDivider2 = fixtureHeroMatchDetailsDivider2;
    this.fixtureHeroMatchDetailsDivider3 = fixtureHeroMatchDetailsDivider3;
    this.fixtureHeroMatchDetailsKO = fixtureHeroMatchDetailsKO;
    this.fixtureHeroMatchDetailsKOTitle = fixtureHeroMatchDetailsKOTitle;
    this.fixtureHeroMatchDetailsLayout = fixtureHeroMatchDetailsLayout;
    this.fixtureHeroMatchDetailsReferee = fixtureHeroMatchDetailsReferee;
    this.fixtureHeroMatchDetailsRefereeTitle = fixtureHeroMatchDetailsRefereeTitle;
    this.fixtureHeroMatchDetailsVenue = fixtureHeroMatchDetailsVenue;
    this.fixtureHeroMatchDetailsVenueTitle = fixtureHeroMatchDetailsVenueTitle;
    this.fixtureHeroPenaltiesResult = fixtureHeroPenaltiesResult;
    this.fixtureHeroPenaltiesResultLayout = fixtureHeroPenaltiesResultLayout;
    this.fixtureHeroPostResult = fixtureHeroPostResult;
    this.fixtureHeroPostResultLayout = fixtureHeroPostResultLayout;
    this.fixtureHeroTicketsLayout = fixtureHeroTicketsLayout;
    this.kickOffTimeZone = kickOffTimeZone;
    this.postponed = postponed;
    this.tba = tba;
  }

  /**
   * A covariant override: it returns LinearLayout instead of ViewBinding's View, so callers can
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root comes back detached. With no
   * parent, LayoutInflater does not apply the layout_ attributes declared on the layout's root
   * element.
   */
  @NonNull
  public static FixtureHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixtureHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so LayoutInflater returns the inflated root itself rather
    // than the parent. Passing parent still lets the inflater build layout parameters suited to
    // that parent. The integer literal is the layout resource handed to the inflater.
    View root = inflater.inflate(2131559023, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true, parent is
    // dereferenced, so a non-null parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so getRoot on the result is the inflated
    // root, never the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found. Throws
   * ClassCastException if a found view, or rootView itself, is not of the declared type.
   */
  @NonNull
  public static FixtureHeroBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, and the message below can name it.
    int id;
    // The labelled block serves as an early exit. Each failed lookup breaks out to the throw after
    // the block, and the only normal way out is the return inside it.
    missingId: {
      // Each step assigns id before its lookup, so when several views are absent the one earliest
      // in this sequence is reported. ViewBindings.findChildViewById searches beneath rootView for
      // a view with this id.
      id = R.id.competitionLogo;
      // The cast is checked at runtime, so a view of the wrong class under this id throws
      // ClassCastException here, before the null test runs.
      ImageView competitionLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (competitionLogo == null) {
        break missingId;
      }

      id = R.id.fixtureHeroAggregatedResult;
      // Lookups run in the same order as the field declarations. Adding a view means adding a
      // field, a constructor parameter, an assignment, a lookup here and an argument in the final
      // call, all in matching positions.
      TextView fixtureHeroAggregatedResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroAggregatedResult == null) {
        break missingId;
      }

      id = R.id.fixtureHeroAggregatedResultLayout;
      LinearLayout fixtureHeroAggregatedResultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroAggregatedResultLayout == null) {
        break missingId;
      }

      id = R.id.fixtureHeroAwayTeamBadge;
      ImageView fixtureHeroAwayTeamBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroAwayTeamBadge == null) {
        break missingId;
      }

      id = R.id.fixtureHeroAwayTeamEvents;
      LinearLayout fixtureHeroAwayTeamEvents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroAwayTeamEvents == null) {
        break missingId;
      }

      id = R.id.fixtureHeroAwayTeamName;
      TextView fixtureHeroAwayTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroAwayTeamName == null) {
        break missingId;
      }

      id = R.id.fixtureHeroCardContainer;
      MaterialCardView fixtureHeroCardContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCardContainer == null) {
        break missingId;
      }

      id = R.id.fixtureHeroCentralLayout;
      LinearLayout fixtureHeroCentralLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCentralLayout == null) {
        break missingId;
      }

      id = R.id.fixtureHeroCentralLayoutLivePost;
      LinearLayout fixtureHeroCentralLayoutLivePost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCentralLayoutLivePost == null) {
        break missingId;
      }

      id = R.id.fixtureHeroCentralLayoutPre;
      LinearLayout fixtureHeroCentralLayoutPre = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCentralLayoutPre == null) {
        break missingId;
      }

      // Worked case: if the layout lacks this id, the ten views already found above are dropped
      // and id is left equal to R.id.fixtureHeroDate. The exception text is then the fixed prefix
      // followed by a name of the form package:id/fixtureHeroDate.
      id = R.id.fixtureHeroDate;
      TextView fixtureHeroDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroDate == null) {
        break missingId;
      }

      id = R.id.fixtureHeroHalfTimeLayout;
      LinearLayout fixtureHeroHalfTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHalfTimeLayout == null) {
        break missingId;
      }

      id = R.id.fixtureHeroHalfTimeResult;
      TextView fixtureHeroHalfTimeResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHalfTimeResult == null) {
        break missingId;
      }

      id = R.id.fixtureHeroHomeTeamBadge;
      ImageView fixtureHeroHomeTeamBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHomeTeamBadge == null) {
        break missingId;
      }

      id = R.id.fixtureHeroHomeTeamEvents;
      LinearLayout fixtureHeroHomeTeamEvents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHomeTeamEvents == null) {
        break missingId;
      }

      id = R.id.fixtureHeroHomeTeamName;
      TextView fixtureHeroHomeTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHomeTeamName == null) {
        break missingId;
      }

      id = R.id.fixtureHeroKickOff;
      TextView fixtureHeroKickOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroKickOff == null) {
        break missingId;
      }

      id = R.id.fixtureHeroLiveClock;
      TextView fixtureHeroLiveClock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveClock == null) {
        break missingId;
      }

      id = R.id.fixtureHeroLiveClockLayout;
      LinearLayout fixtureHeroLiveClockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveClockLayout == null) {
        break missingId;
      }

      id = R.id.fixtureHeroLiveHalfTimeLayout;
      LinearLayout fixtureHeroLiveHalfTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveHalfTimeLayout == null) {
        break missingId;
      }

      id = R.id.fixtureHeroLiveResultA;
      TextView fixtureHeroLiveResultA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveResultA == null) {
        break missingId;
      }

      id = R.id.fixtureHeroLiveResultH;
      TextView fixtureHeroLiveResultH = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveResultH == null) {
        break missingId;
      }

      id = R.id.fixtureHeroLiveResultLayout;
      LinearLayout fixtureHeroLiveResultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveResultLayout == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchCenterButton;
      TextView fixtureHeroMatchCenterButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchCenterButton == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchCenterButtonSeparator;
      // No cast on this View-typed lookup, so only absence can make it fail. The divider lookups
      // further down follow the same pattern.
      View fixtureHeroMatchCenterButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchCenterButtonSeparator == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetails;
      LinearLayout fixtureHeroMatchDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetails == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsArrow;
      ImageView fixtureHeroMatchDetailsArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsArrow == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsAttendance;
      TextView fixtureHeroMatchDetailsAttendance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsAttendance == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsAttendanceTitle;
      TextView fixtureHeroMatchDetailsAttendanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsAttendanceTitle == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsDivider1;
      View fixtureHeroMatchDetailsDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsDivider1 == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsDivider2;
      View fixtureHeroMatchDetailsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsDivider2 == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsDivider3;
      View fixtureHeroMatchDetailsDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsDivider3 == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsKO;
      TextView fixtureHeroMatchDetailsKO = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsKO == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsKOTitle;
      TextView fixtureHeroMatchDetailsKOTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsKOTitle == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsLayout;
      LinearLayout fixtureHeroMatchDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsLayout == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsReferee;
      TextView fixtureHeroMatchDetailsReferee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsReferee == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsRefereeTitle;
      TextView fixtureHeroMatchDetailsRefereeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsRefereeTitle == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsVenue;
      TextView fixtureHeroMatchDetailsVenue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsVenue == null) {
        break missingId;
      }

      id = R.id.fixtureHeroMatchDetailsVenueTitle;
      TextView fixtureHeroMatchDetailsVenueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroMatchDetailsVenueTitle == null) {
        break missingId;
      }

      // Visibility plays no part in these lookups. A hidden view is still found, but a view
      // removed from the layout makes bind throw, even if it is never shown.
      id = R.id.fixtureHeroPenaltiesResult;
      TextView fixtureHeroPenaltiesResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroPenaltiesResult == null) {
        break missingId;
      }

      id = R.id.fixtureHeroPenaltiesResultLayout;
      LinearLayout fixtureHeroPenaltiesResultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroPenaltiesResultLayout == null) {
        break missingId;
      }

      id = R.id.fixtureHeroPostResult;
      TextView fixtureHeroPostResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroPostResult == null) {
        break missingId;
      }

      id = R.id.fixtureHeroPostResultLayout;
      LinearLayout fixtureHeroPostResultLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroPostResultLayout == null) {
        break missingId;
      }

      id = R.id.fixtureHeroTicketsLayout;
      // Cast to the app's own BuyTicketsView type. As with every lookup, absence breaks out before
      // any later view is searched.
      BuyTicketsView fixtureHeroTicketsLayout = (BuyTicketsView) ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroTicketsLayout == null) {
        break missingId;
      }

      id = R.id.kickOffTimeZone;
      TextView kickOffTimeZone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kickOffTimeZone == null) {
        break missingId;
      }

      id = R.id.postponed;
      TextView postponed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postponed == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in the sequence resolved to a
      // non-null view.
      id = R.id.tba;
      TextView tba = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tba == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all children are found, so a root of
      // another class is detected last. Arguments are passed by position in the constructor's
      // parameter order.
      return new FixtureHeroBinding((LinearLayout) rootView, competitionLogo,
          fixtureHeroAggregatedResult, fixtureHeroAggregatedResultLayout, fixtureHeroAwayTeamBadge,
          fixtureHeroAwayTeamEvents, fixtureHeroAwayTeamName, fixtureHeroCardContainer,
          fixtureHeroCentralLayout, fixtureHeroCentralLayoutLivePost, fixtureHeroCentralLayoutPre,
          fixtureHeroDate, fixtureHeroHalfTimeLayout, fixtureHeroHalfTimeResult,
          fixtureHeroHomeTeamBadge, fixtureHeroHomeTeamEvents, fixtureHeroHomeTeamName,
          fixtureHeroKickOff, fixtureHeroLiveClock, fixtureHeroLiveClockLayout,
          fixtureHeroLiveHalfTimeLayout, fixtureHeroLiveResultA, fixtureHeroLiveResultH,
          fixtureHeroLiveResultLayout, fixtureHeroMatchCenterButton,
          fixtureHeroMatchCenterButtonSeparator, fixtureHeroMatchDetails,
          fixtureHeroMatchDetailsArrow, fixtureHeroMatchDetailsAttendance,
          fixtureHeroMatchDetailsAttendanceTitle, fixtureHeroMatchDetailsDivider1,
          fixtureHeroMatchDetailsDivider2, fixtureHeroMatchDetailsDivider3, fixtureHeroMatchDetailsKO,
          fixtureHeroMatchDetailsKOTitle, fixtureHeroMatchDetailsLayout,
          fixtureHeroMatchDetailsReferee, fixtureHeroMatchDetailsRefereeTitle,
          fixtureHeroMatchDetailsVenue, fixtureHeroMatchDetailsVenueTitle,
          fixtureHeroPenaltiesResult, fixtureHeroPenaltiesResultLayout, fixtureHeroPostResult,
          fixtureHeroPostResultLayout, fixtureHeroTicketsLayout, kickOffTimeZone, postponed, tba);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException if the id cannot be resolved. Labels and local variables live in
    // separate namespaces in Java, so this String does not clash with the label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a missing view shows up here with its name rather than as a null
    // dereference later, in code that uses a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
