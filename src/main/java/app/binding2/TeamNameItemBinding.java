/*
 * Binds a layout whose root is itself a CheckedTextView, with no children to look up, so bind only
 * checks that the view is non-null and then casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class TeamNameItemBinding implements ViewBinding {
    private final CheckedTextView rootView;
    /**
     * In bind this field receives the same view as rootView, so teamName and getRoot return one
     * object.
     */
    public final CheckedTextView teamName;

    private TeamNameItemBinding(CheckedTextView checkedTextView, CheckedTextView checkedTextView2) {
        this.rootView = checkedTextView;
        this.teamName = checkedTextView2;
    }

    public static TeamNameItemBinding bind(View view) {
        if (view != null) {
            CheckedTextView checkedTextView = (CheckedTextView) view;
            return new TeamNameItemBinding(checkedTextView, checkedTextView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static TeamNameItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The one-argument inflate uses a null parent and false, which yields a detached item with no
     * parent layout parameters.
     */
    public static TeamNameItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558810, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CheckedTextView getRoot() {
        return this.rootView;
    }
}
