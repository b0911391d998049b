/*
 * Turns the fixture-hero layout into one object whose public final fields point at its widgets, so
 * callers can reach each view directly instead of searching the tree again. Both inflate overloads
 * end in bind, and bind is also usable alone on a view tree that is already inflated. bind finds
 * each required child by id in a fixed order and casts it to its declared type. It stops at the
 * first id that finds nothing, and only when every lookup succeeds does it hand the views to the
 * private constructor. An instance holds nothing but these final references, so it never changes
 * after construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pl.barcelona.R;
import com.pl.barcelona.matches.tickets.BuyTicketsView;

/**
 * Instances come only from bind, because the constructor is private. That means every instance has
 * passed the full set of lookups and none of its fields is null.
 */
public final class FixtureHeroBinding2 implements androidx.viewbinding.ViewBinding {
  /**
   * This is the inflated root itself, exposed through getRoot(). It is the same object that
   * fixtureHeroConstraint holds, because bind casts rootView into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the spelling "fiture" because it mirrors the resource id
   * R.id.fiture_hero_kick_off used in bind. Renaming one without the other would break that
   * pairing.
   */
  @NonNull
  public final AppCompatTextView fitureHeroKickOff;

  @NonNull
  public final ImageView fixtureHeadingBackgroundImage;

  @NonNull
  public final TextView fixtureHeroAggregatedResult;

  @NonNull
  public final LinearLayout fixtureHeroAggregatedResultLayout;

  @NonNull
  public final ImageView fixtureHeroAwayTeamBadge;

  @NonNull
  public final AppCompatTextView fixtureHeroAwayTeamName;

  @NonNull
  public final LinearLayout fixtureHeroCentralLayoutLivePost;

  @NonNull
  public final ImageView fixtureHeroCompetitionLogo;

  /**
   * This is not a child lookup. bind fills it by casting the root, so it is the same
   * ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout fixtureHeroConstraint;

  @NonNull
  public final AppCompatTextView fixtureHeroCountdownDay;

  @NonNull
  public final AppCompatTextView fixtureHeroCountdownDayTitle;

  /**
   * It is typed as plain View, so bind stores the lookup result without a cast. A change to the
   * widget class in the layout cannot cause a ClassCastException here.
   */
  @NonNull
  public final View fixtureHeroCountdownDivider;

  @NonNull
  public final AppCompatTextView fixtureHeroCountdownHour;

  @NonNull
  public final AppCompatTextView fixtureHeroCountdownHourPre;

  @NonNull
  public final AppCompatTextView fixtureHeroCountdownHourTitle;

  @NonNull
  public final AppCompatTextView fixtureHeroCountdownMinute;

  @NonNull
  public final AppCompatTextView fixtureHeroCountdownMinutePre;

  @NonNull
  public final TextView fixtureHeroCountdownPresentedBy;

  @NonNull
  public final AppCompatTextView fixtureHeroCountdownSeconds;

  @NonNull
  public final AppCompatTextView fixtureHeroCountdownSecondsPre;

  @NonNull
  public final ImageView fixtureHeroCountdownSponsor;

  @NonNull
  public final TextView fixtureHeroCountdownTitle;

  @NonNull
  public final AppCompatTextView fixtureHeroDate;

  @NonNull
  public final AppCompatTextView fixtureHeroGroupGroundData;

  @NonNull
  public final LinearLayout fixtureHeroHalfTimeLayout;

  @NonNull
  public final TextView fixtureHeroHalfTimeResult;

  @NonNull
  public final ImageView fixtureHeroHomeTeamBadge;

  @NonNull
  public final AppCompatTextView fixtureHeroHomeTeamName;

  @NonNull
  public final AppCompatTextView fixtureHeroHour;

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
  public final TextView fixtureHeroPenaltiesResult;

  @NonNull
  public final LinearLayout fixtureHeroPenaltiesResultLayout;

  @NonNull
  public final TextView fixtureHeroPostResult;

  @NonNull
  public final LinearLayout fixtureHeroPostResultLayout;

  @NonNull
  public final LinearLayout fixtureHeroSponsorLayout;

  /**
   * bind casts this view to the app's BuyTicketsView. The layout must declare that class, or a
   * subclass of it, under this id.
   */
  @NonNull
  public final BuyTicketsView fixtureHeroTicketsLayout;

  @NonNull
  public final LinearLayout liveStateLayout;

  @NonNull
  public final TextView postPoned;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final LinearLayout upcomingStateLayout;

  /**
   * This overload gives the inflater no parent and does not attach. The returned root therefore
   * has no layout params, and the caller must add it to a container.
   */
  @NonNull
  public static FixtureHeroBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached, and adding it is a separate step. When a parent is
   * given, the inflater can still build matching layout params from it even though attachToRoot
   * stays false.
   */
  @NonNull
  public static FixtureHeroBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource id is a literal number rather than an R.layout reference. It has to stay
    // in step with the layout that contains every id bind expects.
    View root = inflater.inflate(2131559042, parent, false);
    // addView is called only when attachToParent is true. Callers that pass true must also pass a
    // non-null parent, because parent is dereferenced here with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after it has been attached, so a missing id still throws from bind even
    // though the root is already in the parent.
    return bind(root);
  }

  /**
   * The return type is narrowed from View to ConstraintLayout. Callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor only copies references and performs no checks. It relies on bind having
   * already guaranteed that each argument is non-null and correctly typed.
   */
  private FixtureHeroBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fitureHeroKickOff,
      @NonNull ImageView fixtureHeadingBackgroundImage, @NonNull TextView fixtureHeroAggregatedResult,
      @NonNull LinearLayout fixtureHeroAggregatedResultLayout,
      @NonNull ImageView fixtureHeroAwayTeamBadge, @NonNull AppCompatTextView fixtureHeroAwayTeamName,
      @NonNull LinearLayout fixtureHeroCentralLayoutLivePost,
      @NonNull ImageView fixtureHeroCompetitionLogo, @NonNull ConstraintLayout fixtureHeroConstraint,
      @NonNull AppCompatTextView fixtureHeroCountdownDay,
      @NonNull AppCompatTextView fixtureHeroCountdownDayTitle, @NonNull View fixtureHeroCountdownDivider,
      @NonNull AppCompatTextView fixtureHeroCountdownHour,
      @NonNull AppCompatTextView fixtureHeroCountdownHourPre,
      @NonNull AppCompatTextView fixtureHeroCountdownHourTitle,
      @NonNull AppCompatTextView fixtureHeroCountdownMinute,
      @NonNull AppCompatTextView fixtureHeroCountdownMinutePre,
      @NonNull TextView fixtureHeroCountdownPresentedBy,
      @NonNull AppCompatTextView fixtureHeroCountdownSeconds,
      @NonNull AppCompatTextView fixtureHeroCountdownSecondsPre,
      @NonNull ImageView fixtureHeroCountdownSponsor, @NonNull TextView fixtureHeroCountdownTitle,
      @NonNull AppCompatTextView fixtureHeroDate, @NonNull AppCompatTextView fixtureHeroGroupGroundData,
      @NonNull LinearLayout fixtureHeroHalfTimeLayout, @NonNull TextView fixtureHeroHalfTimeResult,
      @NonNull ImageView fixtureHeroHomeTeamBadge, @NonNull AppCompatTextView fixtureHeroHomeTeamName,
      @NonNull AppCompatTextView fixtureHeroHour, @NonNull TextView fixtureHeroLiveClock,
      @NonNull LinearLayout fixtureHeroLiveClockLayout,
      @NonNull LinearLayout fixtureHeroLiveHalfTimeLayout, @NonNull TextView fixtureHeroLiveResultA,
      @NonNull TextView fixtureHeroLiveResultH, @NonNull LinearLayout fixtureHeroLiveResultLayout,
      @NonNull TextView fixtureHeroPenaltiesResult,
      @NonNull LinearLayout fixtureHeroPenaltiesResultLayout,
      @NonNull TextView fixtureHeroPostResult, @NonNull LinearLayout fixtureHeroPostResultLayout,
      @NonNull LinearLayout fixtureHeroSponsorLayout,
      @NonNull BuyTicketsView fixtureHeroTicketsLayout, @NonNull LinearLayout liveStateLayout,
      @NonNull TextView postPoned, @NonNull LinearLayout stateLayout,
      @NonNull LinearLayout upcomingStateLayout) {
    // Each assignment pairs a parameter with the field of the same name. Keeping the order
    // identical to the call in bind avoids swapping two views that share a type.
    this.rootView = rootView;
    this.fitureHeroKickOff = fitureHeroKickOff;
    this.fixtureHeadingBackgroundImage = fixtureHeadingBackgroundImage;
    this.fixtureHeroAggregatedResult = fixtureHeroAggregatedResult;
    this.fixtureHeroAggregatedResultLayout = fixtureHeroAggregatedResultLayout;
    this.fixtureHeroAwayTeamBadge = fixtureHeroAwayTeamBadge;
    this.fixtureHeroAwayTeamName = fixtureHeroAwayTeamName;
    this.fixtureHeroCentralLayoutLivePost = fixtureHeroCentralLayoutLivePost;
    this.fixtureHeroCompetitionLogo = fixtureHeroCompetitionLogo;
    this.fixtureHeroConstraint = fixtureHeroConstraint;
    this.fixtureHeroCountdownDay = fixtureHeroCountdownDay;
    this.fixtureHeroCountdownDayTitle = fixtureHeroCountdownDayTitle;
    this.fixtureHeroCountdownDivider = fixtureHeroCountdownDivider;
    this.fixtureHeroCountdownHour = fixtureHeroCountdownHour;
    this.fixtureHeroCountdownHourPre = fixtureHeroCountdownHourPre;
    this.fixtureHeroCountdownHourTitle = fixtureHeroCountdownHourTitle;
    this.fixtureHeroCountdownMinute = fixtureHeroCountdownMinute;
    this.fixtureHeroCountdownMinutePre = fixtureHeroCountdownMinutePre;
    this.fixtureHeroCountdownPresentedBy = fixtureHeroCountdownPresentedBy;
    this.fixtureHeroCountdownSeconds = fixtureHeroCountdownSeconds;
    this.fixtureHeroCountdownSecondsPre = fixtureHeroCountdownSecondsPre;
    this.fixtureHeroCountdownSponsor = fixtureHeroCountdownSponsor;
    this.fixtureHeroCountdownTitle = fixtureHeroCountdownTitle;
    this.fixtureHeroDate = fixtureHeroDate;
    this.fixtureHeroGroupGroundData = fixtureHeroGroupGroundData;
    this.fixtureHeroHalfTimeLayout = fixtureHeroHalfTimeLayout;
    this.fixtureHeroHalfTimeResult = fixtureHeroHalfTimeResult;
    this.fixtureHeroHomeTeamBadge = fixtureHeroHomeTeamBadge;
    this.fixtureHeroHomeTeamName = fixtureHeroHomeTeamName;
    this.fixtureHeroHour = fixtureHeroHour;
    this.fixtureHeroLiveClock = fixtureHeroLiveClock;
    this.fixtureHeroLiveClockLayout = fixtureHeroLiveClockLayout;
    this.fixtureHeroLiveHalfTimeLayout = fixtureHeroLiveHalfTimeLayout;
    this.fixtureHeroLiveResultA = fixtureHeroLiveResultA;
    this.fixtureHeroLiveResultH = fixtureHeroLiveResultH;
    this.fixtureHeroLiveResultLayout = fixtureHeroLiveResultLayout;
    this.fixtureHeroPenaltiesResult = fixtureHeroPenaltiesResult;
    this.fixtureHeroPenaltiesResultLayout = fixtureHeroPenaltiesResultLayout;
    this.fixtureHeroPostResult = fixtureHeroPostResult;
    this.fixtureHeroPostResultLayout = fixtureHeroPostResultLayout;
    this.fixtureHeroSponsorLayout = fixtureHeroSponsorLayout;
    this.fixtureHeroTicketsLayout = fixtureHeroTicketsLayout;
    this.liveStateLayout = liveStateLayout;
    this.postPoned = postPoned;
    this.stateLayout = stateLayout;
    this.upcomingStateLayout = upcomingStateLayout;
  }

  /**
   * The result depends only on the view tree passed in. Calling bind twice on the same root yields
   * two bindings that point at the same widgets.
   */
  @NonNull
  public static FixtureHeroBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block works as a single exit for failures. A break skips the successful return
    // and falls through to the lines after the block. By then id still holds the last id assigned,
    // which is the one that found nothing.
    missingId: {
      // Setting id before each lookup is what lets the error path name the right view. A lookup
      // that fails without first updating id would report the previous, successful id instead.
      id = R.id.fiture_hero_kick_off;
      // Casting a null result to a class does not throw in Java, so the null test after the cast
      // still catches a missing view. A view that is present but of the wrong class throws
      // ClassCastException here instead of the NullPointerException below.
      AppCompatTextView fitureHeroKickOff = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      // The check comes straight after each lookup. A later lookup never runs once an earlier one
      // has failed.
      if (fitureHeroKickOff == null) {
        break missingId;
      }

      id = R.id.fixture_heading_background_image;
      ImageView fixtureHeadingBackgroundImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeadingBackgroundImage == null) {
        break missingId;
      }

      id = R.id.fixture_hero_aggregated_result;
      TextView fixtureHeroAggregatedResult = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroAggregatedResult == null) {
        break missingId;
      }

      id = R.id.fixture_hero_aggregated_result_layout;
      LinearLayout fixtureHeroAggregatedResultLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroAggregatedResultLayout == null) {
        break missingId;
      }

      id = R.id.fixture_hero_away_team_badge;
      ImageView fixtureHeroAwayTeamBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroAwayTeamBadge == null) {
        break missingId;
      }

      id = R.id.fixture_hero_away_team_name;
      AppCompatTextView fixtureHeroAwayTeamName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroAwayTeamName == null) {
        break missingId;
      }

      id = R.id.fixture_hero_central_layout_live_post;
      LinearLayout fixtureHeroCentralLayoutLivePost = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCentralLayoutLivePost == null) {
        break missingId;
      }

      id = R.id.fixture_hero_competition_logo;
      ImageView fixtureHeroCompetitionLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCompetitionLogo == null) {
        break missingId;
      }

      // The root is taken by casting instead of by lookup. The child search starts from the root's
      // children, so the root's own id would not be found that way. A root that is not a
      // ConstraintLayout fails at this line.
      ConstraintLayout fixtureHeroConstraint = (ConstraintLayout) rootView;

      id = R.id.fixture_hero_countdown_day;
      AppCompatTextView fixtureHeroCountdownDay = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownDay == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_day_title;
      AppCompatTextView fixtureHeroCountdownDayTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownDayTitle == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_divider;
      // This is the only lookup in this method with no cast. Any View at this id is accepted.
      View fixtureHeroCountdownDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownDivider == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_hour;
      AppCompatTextView fixtureHeroCountdownHour = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownHour == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_hour_pre;
      AppCompatTextView fixtureHeroCountdownHourPre = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownHourPre == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_hour_title;
      AppCompatTextView fixtureHeroCountdownHourTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownHourTitle == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_minute;
      AppCompatTextView fixtureHeroCountdownMinute = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownMinute == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_minute_pre;
      AppCompatTextView fixtureHeroCountdownMinutePre = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownMinutePre == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_presented_by;
      TextView fixtureHeroCountdownPresentedBy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownPresentedBy == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_seconds;
      AppCompatTextView fixtureHeroCountdownSeconds = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownSeconds == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_seconds_pre;
      AppCompatTextView fixtureHeroCountdownSecondsPre = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownSecondsPre == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_sponsor;
      ImageView fixtureHeroCountdownSponsor = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownSponsor == null) {
        break missingId;
      }

      id = R.id.fixture_hero_countdown_title;
      TextView fixtureHeroCountdownTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroCountdownTitle == null) {
        break missingId;
      }

      // The order of checks decides the error message. If both fixture_hero_date and
      // fixture_hero_hour were absent, the message names fixture_hero_date, because it is checked
      // first and the method leaves the block there.
      id = R.id.fixture_hero_date;
      AppCompatTextView fixtureHeroDate = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroDate == null) {
        break missingId;
      }

      id = R.id.fixture_hero_group_ground_data;
      AppCompatTextView fixtureHeroGroupGroundData = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroGroupGroundData == null) {
        break missingId;
      }

      id = R.id.fixture_hero_half_time_layout;
      LinearLayout fixtureHeroHalfTimeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHalfTimeLayout == null) {
        break missingId;
      }

      id = R.id.fixture_hero_half_time_result;
      TextView fixtureHeroHalfTimeResult = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHalfTimeResult == null) {
        break missingId;
      }

      id = R.id.fixture_hero_home_team_badge;
      ImageView fixtureHeroHomeTeamBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHomeTeamBadge == null) {
        break missingId;
      }

      id = R.id.fixture_hero_home_team_name;
      AppCompatTextView fixtureHeroHomeTeamName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHomeTeamName == null) {
        break missingId;
      }

      id = R.id.fixture_hero_hour;
      AppCompatTextView fixtureHeroHour = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroHour == null) {
        break missingId;
      }

      id = R.id.fixture_hero_live_clock;
      TextView fixtureHeroLiveClock = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveClock == null) {
        break missingId;
      }

      id = R.id.fixture_hero_live_clock_layout;
      LinearLayout fixtureHeroLiveClockLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveClockLayout == null) {
        break missingId;
      }

      id = R.id.fixture_hero_live_half_time_layout;
      LinearLayout fixtureHeroLiveHalfTimeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveHalfTimeLayout == null) {
        break missingId;
      }

      id = R.id.fixture_hero_live_result_a;
      TextView fixtureHeroLiveResultA = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveResultA == null) {
        break missingId;
      }

      id = R.id.fixture_hero_live_result_h;
      TextView fixtureHeroLiveResultH = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveResultH == null) {
        break missingId;
      }

      id = R.id.fixture_hero_live_result_layout;
      LinearLayout fixtureHeroLiveResultLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroLiveResultLayout == null) {
        break missingId;
      }

      id = R.id.fixture_hero_penalties_result;
      TextView fixtureHeroPenaltiesResult = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroPenaltiesResult == null) {
        break missingId;
      }

      id = R.id.fixture_hero_penalties_result_layout;
      LinearLayout fixtureHeroPenaltiesResultLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroPenaltiesResultLayout == null) {
        break missingId;
      }

      id = R.id.fixture_hero_post_result;
      TextView fixtureHeroPostResult = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroPostResult == null) {
        break missingId;
      }

      id = R.id.fixture_hero_post_result_layout;
      LinearLayout fixtureHeroPostResultLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroPostResultLayout == null) {
        break missingId;
      }

      id = R.id.fixture_hero_sponsor_layout;
      LinearLayout fixtureHeroSponsorLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroSponsorLayout == null) {
        break missingId;
      }

      // The lookup returns a plain View, and the cast to BuyTicketsView is what enforces the
      // custom class. A plain layout under this id would throw ClassCastException here rather than
      // the missing-view error.
      id = R.id.fixture_hero_tickets_layout;
      BuyTicketsView fixtureHeroTicketsLayout = (BuyTicketsView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fixtureHeroTicketsLayout == null) {
        break missingId;
      }

      id = R.id.live_state_layout;
      LinearLayout liveStateLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (liveStateLayout == null) {
        break missingId;
      }

      // This id uses camel case (postPoned), unlike the snake-case ids around it. The field name
      // simply follows it.
      id = R.id.postPoned;
      TextView postPoned = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postPoned == null) {
        break missingId;
      }

      id = R.id.state_layout;
      LinearLayout stateLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below proves that every id in this
      // method was found and cast.
      id = R.id.upcoming_state_layout;
      LinearLayout upcomingStateLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (upcomingStateLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for the rootView parameter, while
      // fixtureHeroConstraint is passed as the same object. The argument order must match the
      // constructor's parameter order exactly.
      return new FixtureHeroBinding2((ConstraintLayout) rootView, fitureHeroKickOff,
          fixtureHeadingBackgroundImage, fixtureHeroAggregatedResult,
          fixtureHeroAggregatedResultLayout, fixtureHeroAwayTeamBadge, fixtureHeroAwayTeamName,
          fixtureHeroCentralLayoutLivePost, fixtureHeroCompetitionLogo, fixtureHeroConstraint,
          fixtureHeroCountdownDay, fixtureHeroCountdownDayTitle, fixtureHeroCountdownDivider,
          fixtureHeroCountdownHour, fixtureHeroCountdownHourPre, fixtureHeroCountdownHourTitle,
          fixtureHeroCountdownMinute, fixtureHeroCountdownMinutePre, fixtureHeroCountdownPresentedBy,
          fixtureHeroCountdownSeconds, fixtureHeroCountdownSecondsPre, fixtureHeroCountdownSponsor,
          fixtureHeroCountdownTitle, fixtureHeroDate, fixtureHeroGroupGroundData,
          fixtureHeroHalfTimeLayout, fixtureHeroHalfTimeResult, fixtureHeroHomeTeamBadge,
          fixtureHeroHomeTeamName, fixtureHeroHour, fixtureHeroLiveClock, fixtureHeroLiveClockLayout,
          fixtureHeroLiveHalfTimeLayout, fixtureHeroLiveResultA, fixtureHeroLiveResultH,
          fixtureHeroLiveResultLayout, fixtureHeroPenaltiesResult, fixtureHeroPenaltiesResultLayout,
          fixtureHeroPostResult, fixtureHeroPostResultLayout, fixtureHeroSponsorLayout,
          fixtureHeroTicketsLayout, liveStateLayout, postPoned, stateLayout, upcomingStateLayout);
    }
    // Control reaches this line only through a break, so id is the failing one. getResourceName
    // turns it into the full form package:type/entry, for example ending in id/fixture_hero_date,
    // which is readable where the raw integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException whose message carries the
    // resource name. Callers that do not catch it see the failure at bind time rather than later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
