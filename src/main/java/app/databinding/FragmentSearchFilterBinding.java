/*
 * Holds the views of the search filter screen as final fields, set once by the constructor and
 * never reassigned. The buttons cover the date range, the content type and the sort order, and the
 * four TextViews are titles. getRoot is the only way the FrameLayout root is reached, as
 * ViewBinding requires.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.fragment_search_filter: a FrameLayout root with the filter chips, their group
 * titles and the confirm button. SearchFilterDialog finds the views itself and builds this
 * binding from them.
 */
public final class FragmentSearchFilterBinding implements ViewBinding {
  /**
   * Private, unlike the other views, so that callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final AppCompatButton confirmButton;
  @NonNull
  public final AppCompatButton past24HoursButton;
  @NonNull
  public final AppCompatButton allDatesButton;
  @NonNull
  public final AppCompatButton lastMonthButton;
  @NonNull
  public final AppCompatButton lastWeekButton;
  @NonNull
  public final AppCompatButton lastYearButton;
  @NonNull
  public final AppCompatButton allTypesButton;
  @NonNull
  public final AppCompatButton clipsButton;
  @NonNull
  public final AppCompatButton storiesButton;
  @NonNull
  public final AppCompatButton sortDateButton;
  @NonNull
  public final AppCompatButton sortLikesButton;
  @NonNull
  public final AppCompatButton sortRelevanceButton;
  @NonNull
  public final AppCompatButton sortSharesButton;
  @NonNull
  public final TextView sortTitle;
  @NonNull
  public final TextView dateTitle;
  @NonNull
  public final TextView typeTitle;
  @NonNull
  public final TextView titleText;

  /**
   * Thirteen of the arguments share the type AppCompatButton, so they are matched only by
   * position: swapping two of them compiles but binds one button's role to the other view.
   */
  public FragmentSearchFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton past24HoursButton,
      @NonNull AppCompatButton allDatesButton, @NonNull AppCompatButton lastMonthButton,
      @NonNull AppCompatButton lastWeekButton, @NonNull AppCompatButton lastYearButton,
      @NonNull AppCompatButton allTypesButton, @NonNull AppCompatButton clipsButton,
      @NonNull AppCompatButton storiesButton, @NonNull AppCompatButton sortDateButton,
      @NonNull AppCompatButton sortLikesButton, @NonNull AppCompatButton sortRelevanceButton,
      @NonNull AppCompatButton sortSharesButton, @NonNull TextView sortTitle,
      @NonNull TextView dateTitle, @NonNull TextView typeTitle, @NonNull TextView titleText) {
    // Nothing here checks the @NonNull arguments, so a null passed in is stored as given.
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.past24HoursButton = past24HoursButton;
    this.allDatesButton = allDatesButton;
    this.lastMonthButton = lastMonthButton;
    this.lastWeekButton = lastWeekButton;
    this.lastYearButton = lastYearButton;
    this.allTypesButton = allTypesButton;
    this.clipsButton = clipsButton;
    this.storiesButton = storiesButton;
    this.sortDateButton = sortDateButton;
    this.sortLikesButton = sortLikesButton;
    this.sortRelevanceButton = sortRelevanceButton;
    this.sortSharesButton = sortSharesButton;
    this.sortTitle = sortTitle;
    this.dateTitle = dateTitle;
    this.typeTitle = typeTitle;
    this.titleText = titleText;
  }

  /**
   * The return type is narrowed from ViewBinding's View to FrameLayout, so callers get the root's
   * own type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
