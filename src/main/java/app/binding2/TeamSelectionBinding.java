/*
 * Binds the team_selection layout, a LinearLayout root, to an add-team image, a team name, an
 * inner teamSelection layout, a tab layout, a view pager and an included toolbar. inflate produces
 * the tree and passes its root to bind. bind finds the six children in order and binds the toolbar
 * include through ToolbarBinding. It then either returns a new instance or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pl.barcelona.R;

import app.databinding.ToolbarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTeam;

  @NonNull
  public final TextView teamName;

  /**
   * Found by id among the root's children, so it is a separate view from the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout teamSelection;

  @NonNull
  public final TabLayout teamsTabLayout;

  @NonNull
  public final ViewPager teamsViewPager;

  @NonNull
  public final ToolbarBinding toolbarInclusion;

  private TeamSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTeam,
      @NonNull TextView teamName, @NonNull LinearLayout teamSelection,
      @NonNull TabLayout teamsTabLayout, @NonNull ViewPager teamsViewPager,
      @NonNull ToolbarBinding toolbarInclusion) {
    this.rootView = rootView;
    this.addTeam = addTeam;
    this.teamName = teamName;
    this.teamSelection = teamSelection;
    this.teamsTabLayout = teamsTabLayout;
    this.teamsViewPager = teamsViewPager;
    this.toolbarInclusion = toolbarInclusion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent requires a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.team_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each break leaves id at the id just tried, so the error path after the block reports exactly
    // the first view that was not found. For example, a layout lacking teamsTabLayout fails after
    // three successful lookups.
    missingId: {
      id = R.id.addTeam;
      ImageView addTeam = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addTeam == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamSelection;
      LinearLayout teamSelection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamSelection == null) {
        break missingId;
      }

      id = R.id.teamsTabLayout;
      TabLayout teamsTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamsTabLayout == null) {
        break missingId;
      }

      id = R.id.teamsViewPager;
      ViewPager teamsViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (teamsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbarInclusion;
      View toolbarInclusion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclusion == null) {
        break missingId;
      }
      // The toolbar include is found as a plain View and handed to ToolbarBinding, which may throw
      // for its own missing children.
      ToolbarBinding binding_toolbarInclusion = ToolbarBinding.bind(toolbarInclusion);

      // Reached only after all six lookups; the cast to LinearLayout throws if the layout root has
      // another type.
      return new TeamSelectionBinding((LinearLayout) rootView, addTeam, teamName,
          teamSelection, teamsTabLayout, teamsViewPager, binding_toolbarInclusion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
