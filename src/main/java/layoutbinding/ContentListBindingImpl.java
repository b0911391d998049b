/*
 * Concrete binding for the content list layout. mapBindings fills a five-slot array, with the root
 * container in slot 0 and four ids placed in slots 1 to 4 by the static table. The constructor
 * casts each slot into its field. invalidateAll sets one dirty bit, and executeBindings only
 * clears it, because there are no variables to evaluate.
 */
package layoutbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentListBindingImpl extends ContentListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364132, 1);
    sViewsWithIds.put(2131363433, 2);
    sViewsWithIds.put(2131363430, 3);
    sViewsWithIds.put(2131362369, 4);
  }

  public ContentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.pl.barcelona.core.views.EmptyStateView) bindings[4]
        , (com.pl.barcelona.core.view.EndlessRecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , bindings[1] != null ? app.databinding.ToolbarBinding.bind((android.view.View) bindings[1]) : null
        );
    // The container is the root from slot 0. Its tag is cleared before setRootTag attaches this
    // binding to root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
