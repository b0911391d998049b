/*
 * Binds a FrameLayout-rooted screen with two radio buttons in a radio group, a title, a
 * RecyclerView, a scroll view and two included sub-layouts. bind checks each id in order. For the
 * two includes it first confirms that the include root exists and then hands that root straight to
 * the nested binding's own bind, so the result holds nested binding objects rather than views. Any
 * id that is not found ends in a NullPointerException naming it. inflate only creates the tree and
 * then runs bind.
 */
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

public final class MatchCentreLaLigaBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds a nested binding, not a view. Its views are reached through that binding's own fields.
   */
  public final NestedScrollBinding laLigaEmptyText;

  public final LoadingErrorBinding loadingInclusion;

  public final RadioButton matchCentreLaLigaMatches;

  public final RadioButton matchCentreLaLigaTable;

  public final TextView matchCentreLaLigaTitle;

  public final RecyclerView matchCentreMatchesRecyclerview;

  public final RadioGroup matchCentreRadioGroup;

  public final NestedScrollView scrollView;

  /**
   * The root is a FrameLayout here, so getRoot returns that type, and bind's final cast needs the
   * inflated root to be one.
   */
  private final FrameLayout rootView;

  private MatchCentreLaLigaBinding(FrameLayout rootView, NestedScrollBinding laLigaEmptyText,
      LoadingErrorBinding loadingInclusion, RadioButton matchCentreLaLigaMatches,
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
    // Uses a null parent and false, so the root is not attached and carries no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  public static MatchCentreLaLigaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done afterwards with addView rather than by the inflater, which keeps the value
    // passed to bind the layout's own root. parent must not be null when attachToParent is true.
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
      // For an include, only its root is checked here. NestedScrollBinding.bind below takes over its
      // children.
      View laLigaEmptyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (laLigaEmptyText == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining ids are searched. If it throws, that
      // exception leaves this method, and the ids after this point are never checked.
      NestedScrollBinding binding_laLigaEmptyText = NestedScrollBinding.bind(laLigaEmptyText);

      id = R.id.loading_inclusion;
      View loadingInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingInclusion == null) {
        break missingId;
      }
      // The same order holds for the second include: its nested binding is built before the radio
      // buttons and other views are looked up.
      LoadingErrorBinding binding_loadingInclusion = LoadingErrorBinding.bind(loadingInclusion);

      id = R.id.match_centre_la_liga_matches;
      RadioButton matchCentreLaLigaMatches = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (matchCentreLaLigaMatches == null) {
        break missingId;
      }

      id = R.id.match_centre_la_liga_table;
      RadioButton matchCentreLaLigaTable = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (matchCentreLaLigaTable == null) {
        break missingId;
      }

      id = R.id.match_centre_la_liga_title;
      TextView matchCentreLaLigaTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (matchCentreLaLigaTitle == null) {
        break missingId;
      }

      id = R.id.match_centre_matches_recyclerview;
      RecyclerView matchCentreMatchesRecyclerview = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (matchCentreMatchesRecyclerview == null) {
        break missingId;
      }

      id = R.id.match_centre_radio_group;
      RadioGroup matchCentreRadioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (matchCentreRadioGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both nested bindings and all six views have
      // been obtained.
      return new MatchCentreLaLigaBinding((FrameLayout) rootView, binding_laLigaEmptyText,
          binding_loadingInclusion, matchCentreLaLigaMatches, matchCentreLaLigaTable,
          matchCentreLaLigaTitle, matchCentreMatchesRecyclerview, matchCentreRadioGroup,
          scrollView);
    }
    // id still holds the value from the failed lookup. Failures inside the nested binds never
    // reach this line because they leave through their own exceptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
