/*
 * Concrete binding for the game_result layout. A static table assigns each view ID a slot, and the
 * constructor lets ViewDataBinding fill an 8-slot array from the root, then passes the typed views
 * up. Nothing is bound from variables or observable fields. The dirty flag therefore only records
 * that a rebind was requested: invalidateAll sets it and executeBindings clears it.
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

import nl.dionsegijn.konfetti.KonfettiView;
import com.pl.barcelona.R;

public class GameResultBindingImpl extends GameResultBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These IDs fill slots 1 to 7. Slot 0 is the root ConstraintLayout, which is not in the table,
    // hence the array size of 8.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.the_game_quiz, 2);
    sViewsWithIds.put(R.id.guess_the, 3);
    sViewsWithIds.put(R.id.score, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.konfettiView, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
  }

  private final ConstraintLayout mboundView0;

  /**
   * All bits are set at start, so the binding reads as pending until the constructor's
   * invalidateAll replaces the flags with 0x1.
   */
  private long mDirtyFlags = -1;

  public GameResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private GameResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (KonfettiView) bindings[6],
        (ProgressBar) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[4],
        (LinearLayout) bindings[2], (Toolbar) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag used to locate the root during mapping; setRootTag then ties this binding to
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Always false, because the binding registers no local fields (0 is passed to the superclass),
    // so no field change can require a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all that execution does; hasPendingBindings returns false until
      // invalidateAll sets the flag again.
      mDirtyFlags = 0;
    }
  }
}
