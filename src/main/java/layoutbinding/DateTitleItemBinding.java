/*
 * Binds the date heading of the news list. bind finds the day and month text views under the root,
 * and only when both are present does it build the binding around the root as a LinearLayout. A
 * missing view falls through to an exception naming that view's resource.
 */
package layoutbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pl.barcelona.R;

import views.ViewFinder;

/**
 * View binding for the news list's date title (date_title_item): the day and the month.
 */
public final class DateTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsListingTitleDay;

  @NonNull
  public final TextView newsListingTitleMonth;

  private DateTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newsListingTitleDay,
      @NonNull TextView newsListingTitleMonth) {
    this.rootView = rootView;
    this.newsListingTitleDay = newsListingTitleDay;
    this.newsListingTitleMonth = newsListingTitleMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTitleItemBinding bind(@NonNull View rootView) {
    int id = R.id.news_listing_title_day;
    TextView day = (TextView) ViewFinder.findChildViewById(rootView, id);
    // Nested checks do the work of a labeled block: id is updated before the month lookup, so
    // after a miss it names whichever view failed, the day or the month.
    if (day != null) {
      id = R.id.news_listing_title_month;
      TextView month = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (month != null) {
        return new DateTitleItemBinding((LinearLayout) rootView, day, month);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
