package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.R;

/**
 * There are eight required views, two of them included layouts wrapped in their own bindings. A
 * missing one aborts the whole bind.
 */
public final class MatchCentreLaLigaBinding implements B2.a_2 {
  public final EmptyTextBinding laLigaEmptyText;

  public final LoadingBinding loadingInclusion;

  public final RadioButton matchCentreLaLigaMatches;

  public final RadioButton matchCentreLaLigaTable;

  public final TextView matchCentreLaLigaTitle;

  public final RecyclerView matchCentreMatchesRecyclerview;

  public final RadioGroup matchCentreRadioGroup;

  public final NestedScrollView scrollView;

  private final FrameLayout rootView;

  private MatchCentreLaLigaBinding(FrameLayout rootView, EmptyTextBinding laLigaEmptyText,
      LoadingBinding loadingInclusion, RadioButton matchCentreLaLigaMatches,
      RadioButton matchCentreLaLigaTable, TextView matchCentreLaLigaTitle,
      RecyclerView matchCentreMatchesRecyclerview, RadioGroup matchCentreRadioGroup,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.laLigaEmptyText = laLigaEmptyText;
    this.loadingInclusion = loadingInclusion;
    this.matchCentreLaLigaMatches = matchCentreLaLigaMatches;
    this.matchCentreLaLigaTable = matchCentreLaLigaTable;
    this.matchCentreLaLigaTitle = matchCentreLaLigaTitle;
    this.matchCentreMatchesRecyclerview = matchCentreMatchesRecyclerview;
    this.matchCentreRadioGroup = matchCentreRadioGroup;
    this.scrollView = scrollView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MatchCentreLaLigaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MatchCentreLaLigaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach here, which keeps addView below as the single place the view joins
    // parent.
    View root = inflater.inflate(2131558631, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchCentreLaLigaBinding bind(View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.la_liga_empty_text;
      // For an include, only its root is checked here. EmptyTextBinding.bind below takes over its
      // children.
      View laLigaEmptyText = b.a_2.o(rootView, id);
      if (laLigaEmptyText == null) {
        break missingId;
      }
      EmptyTextBinding binding_laLigaEmptyText = EmptyTextBinding.bind(laLigaEmptyText);

      id = R.id.loading_inclusion;
      // The id loading_inclusion is shared with StatsBinding. Each binding looks it up only under
      // its own root, so the two do not clash.
      View loadingInclusion = b.a_2.o(rootView, id);
      if (loadingInclusion == null) {
        break missingId;
      }
      LoadingBinding binding_loadingInclusion = LoadingBinding.bind(loadingInclusion);

      id = R.id.match_centre_la_liga_matches;
      // Both radio buttons and their group are required separately. Keeping the buttons in the
      // layout but dropping the group still makes bind throw.
      RadioButton matchCentreLaLigaMatches = (RadioButton) b.a_2.o(rootView, id);
      if (matchCentreLaLigaMatches == null) {
        break missingId;
      }

      id = R.id.match_centre_la_liga_table;
      RadioButton matchCentreLaLigaTable = (RadioButton) b.a_2.o(rootView, id);
      if (matchCentreLaLigaTable == null) {
        break missingId;
      }

      id = R.id.match_centre_la_liga_title;
      TextView matchCentreLaLigaTitle = (TextView) b.a_2.o(rootView, id);
      if (matchCentreLaLigaTitle == null) {
        break missingId;
      }

      id = R.id.match_centre_matches_recyclerview;
      RecyclerView matchCentreMatchesRecyclerview = (RecyclerView) b.a_2.o(rootView, id);
      if (matchCentreMatchesRecyclerview == null) {
        break missingId;
      }

      id = R.id.match_centre_radio_group;
      RadioGroup matchCentreRadioGroup = (RadioGroup) b.a_2.o(rootView, id);
      if (matchCentreRadioGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // This is checked last. If it and an earlier view are both missing, the message names the
      // earlier one.
      NestedScrollView scrollView = (NestedScrollView) b.a_2.o(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a FrameLayout even though scrollView sits inside it, or this cast throws
      // ClassCastException.
      return new MatchCentreLaLigaBinding((FrameLayout) rootView, binding_laLigaEmptyText,
          binding_loadingInclusion, matchCentreLaLigaMatches, matchCentreLaLigaTable,
          matchCentreLaLigaTitle, matchCentreMatchesRecyclerview, matchCentreRadioGroup,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
