/*
 * Binds the gallery screen's views through the data-binding base class PictureViewerBinding. A
 * static table pairs each view id with a slot in the array that ViewDataBinding.mapBindings fills
 * from the inflated tree, and the constructor passes those slots to the superclass. No variables
 * or observable fields are bound, so the dirty flag only records whether a rebind was requested,
 * and executeBindings just clears it.
 */
package app.gallery.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pl.barcelona.R;

public class GalleryBinding extends PictureViewerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 9 come from this table and slot 0 holds container, so mapBindings is asked for 10
   * slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.button_view_done, 1);
    sViewsWithIds.put(R.id.button_edit_picture, 2);
    sViewsWithIds.put(R.id.button_delete_trash, 3);
    sViewsWithIds.put(R.id.button_delete, 4);
    sViewsWithIds.put(R.id.button_more, 5);
    sViewsWithIds.put(R.id.button_close, 6);
    sViewsWithIds.put(R.id.label_camera, 7);
    sViewsWithIds.put(R.id.sheet_behvior, 8);
    sViewsWithIds.put(R.id.open_camera, 9);
  }

  /**
   * Starts with every bit set, so a new instance reports pending bindings until executeBindings
   * runs.
   */
  private long mDirtyFlags = -1;

  public GalleryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
    );
    this.container.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, because there are no variables to track separately.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables exist, so the value is dropped, yet true is returned for any id.
      return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
