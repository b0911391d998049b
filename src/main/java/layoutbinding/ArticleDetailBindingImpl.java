/*
 * Concrete binding for the article detail layout. A static table gives each view id a slot,
 * mapBindings fills a 25-slot array from the inflated root, and the constructor casts each slot
 * into a field of the base class. The layout has no variables or observed fields, so the lifecycle
 * only tracks a dirty flag. The flag starts fully set, invalidateAll resets it to 1, and
 * executeBindings clears it.
 */
package layoutbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ArticleDetailBindingImpl extends ArticleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each put gives a view id a slot in the bindings array. The id stored with slot 2 ends up in
    // bindings[2] and is cast to AppBarLayout in the constructor, so each slot number here must
    // match the index read below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363237, 1);
    sViewsWithIds.put(2131361926, 2);
    sViewsWithIds.put(2131362221, 3);
    sViewsWithIds.put(2131361938, 4);
    sViewsWithIds.put(2131361937, 5);
    sViewsWithIds.put(2131364130, 6);
    sViewsWithIds.put(2131363433, 7);
    sViewsWithIds.put(2131363203, 8);
    sViewsWithIds.put(2131361931, 9);
    sViewsWithIds.put(2131361940, 10);
    sViewsWithIds.put(2131361939, 11);
    sViewsWithIds.put(2131361945, 12);
    sViewsWithIds.put(2131361941, 13);
    sViewsWithIds.put(2131361943, 14);
    sViewsWithIds.put(2131361942, 15);
    sViewsWithIds.put(2131361944, 16);
    sViewsWithIds.put(2131361934, 17);
    sViewsWithIds.put(2131361933, 18);
    sViewsWithIds.put(2131361935, 19);
    sViewsWithIds.put(2131362208, 20);
    sViewsWithIds.put(2131362260, 21);
    sViewsWithIds.put(2131363430, 22);
    sViewsWithIds.put(2131363232, 23);
    sViewsWithIds.put(2131364228, 24);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;

  public ArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 25 slots hold the root at index 0 plus the 24 mapped ids at indexes 1 through 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (android.widget.ImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.view.View) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (com.pl.barcelona.core.views.GradientTextView) bindings[12]
        , (com.pl.barcelona.core.views.ClapView) bindings[20]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (com.pl.barcelona.core.views.VideoEnabledWebView) bindings[21]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (com.pl.barcelona.core.views.NoInternetStateView) bindings[23]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (android.widget.RelativeLayout) bindings[24]
        );
    // Slot 0 is the root frame. Its tag is cleared, and setRootTag then attaches this binding to
    // root.
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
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
      // dirtyFlags starts with all bits set, so this reports pending bindings from construction
      // until the first executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is evaluated; clearing the flags is the whole rebind.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
