/*
 * Binds the up_toolbar layout, whose root is the framework android.widget.Toolbar holding a share
 * image and a title text. inflate builds the tree and calls bind. bind finds the two children
 * below the root and exposes the root a second time as upToolbar. A missing child makes bind throw
 * a NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pl.barcelona.R;

public final class UpToolbarBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView shareButtonUpToolbar;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final Toolbar upToolbar;

  @NonNull
  public final AppCompatTextView upToolbarTitle;

  private UpToolbarBinding2(@NonNull Toolbar rootView, @NonNull ImageView shareButtonUpToolbar,
      @NonNull Toolbar upToolbar, @NonNull AppCompatTextView upToolbarTitle) {
    this.rootView = rootView;
    this.shareButtonUpToolbar = shareButtonUpToolbar;
    this.upToolbar = upToolbar;
    this.upToolbarTitle = upToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static UpToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.up_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpToolbarBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // shareButtonUpToolbar is checked first, so if both children are missing, only that one is
    // named.
    missingId: {
      id = R.id.shareButtonUpToolbar;
      ImageView shareButtonUpToolbar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.shareButtonUpToolbar);
      if (shareButtonUpToolbar == null) {
        break missingId;
      }

      // There is no lookup or null check for upToolbar, so id keeps shareButtonUpToolbar's value
      // here. A root that is not android.widget.Toolbar throws ClassCastException at this cast,
      // before upToolbarTitle is looked up.
      Toolbar upToolbar = (Toolbar) rootView;

      id = R.id.upToolbarTitle;
      AppCompatTextView upToolbarTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.upToolbarTitle);
      if (upToolbarTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as upToolbar.
      return new UpToolbarBinding2((Toolbar) rootView, shareButtonUpToolbar, upToolbar,
          upToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
