/*
 * Binds the teams layout, a FrameLayout root with a RecyclerView, a title and an included toolbar,
 * to typed fields. inflate builds the tree and calls bind. bind finds the list and title and binds
 * the toolbar include through UpToolbarBinding2. It returns an instance, or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.barcelona.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView teamsRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * A nested binding for the included toolbar, reached through its own fields rather than as a raw
   * view.
   */
  @NonNull
  public final UpToolbarBinding2 toolbarInclusion;

  private TeamsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView teamsRecyclerView, @NonNull TextView title,
      @NonNull UpToolbarBinding2 toolbarInclusion) {
    this.rootView = rootView;
    this.teamsRecyclerView = teamsRecyclerView;
    this.title = title;
    this.toolbarInclusion = toolbarInclusion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.teamsRecyclerView;
      RecyclerView teamsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (teamsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarInclusion;
      View toolbarInclusion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclusion == null) {
        break missingId;
      }
      // UpToolbarBinding2.bind does its own child lookups and may throw for a view missing inside
      // the toolbar.
      UpToolbarBinding2 binding_toolbarInclusion = UpToolbarBinding2.bind(toolbarInclusion);

      // Reached only after all three children are found; the root must be a FrameLayout for the
      // cast.
      return new TeamsBinding((FrameLayout) rootView, teamsRecyclerView,
          title, binding_toolbarInclusion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
