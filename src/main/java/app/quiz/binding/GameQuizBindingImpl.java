/*
 * Concrete binding for the game_quiz layout. A static table maps view IDs to slots, and the
 * constructor has ViewDataBinding fill an 11-slot array from the root, then passes the typed views
 * up to GameQuizBinding. The layout binds no variables or observable fields, so the dirty-flag
 * cycle only tracks scheduling: invalidateAll marks a pending rebind and executeBindings clears it
 * without touching any view.
 */
package app.quiz.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pl.barcelona.R;

public class GameQuizBindingImpl extends GameQuizBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These IDs fill slots 2 to 10. Slots 0 and 1, the root and the question container, are absent
    // from the table; they are located through tags on those views, which the constructor clears
    // afterwards.
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.the_game_quiz, 4);
    sViewsWithIds.put(R.id.guess_the, 5);
    sViewsWithIds.put(R.id.score, 6);
    sViewsWithIds.put(R.id.subtitle, 7);
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
    sViewsWithIds.put(R.id.progress_bar, 10);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so the binding counts as pending before the constructor's
   * invalidateAll narrows the flags to the single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public GameQuizBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  /**
   * Each array index must match a slot number from sViewsWithIds or the tagged root and container.
   * The public constructor passes 11 as the slot count because the highest slot used is 10.
   */
  private GameQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indicator binding exists only when its view was found
    super(bindingComponent, root, 0, (TextView) bindings[5],
        bindings[2] != null ? QuestionNumberBinding2.bind((View) bindings[2]) : null,
        (ProgressBar) bindings[10], (LinearLayout) bindings[1], (RecyclerView) bindings[9],
        (TextView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[4],
        (TextView) bindings[8], (Toolbar) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tags used during mapping frees the root and the question container for other
    // tag uses; setRootTag then ties this binding to the root.
    this.mboundView0.setTag(null);
    this.questionContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no variables or observable fields, executing only clears the flag; hasPendingBindings
      // then returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
