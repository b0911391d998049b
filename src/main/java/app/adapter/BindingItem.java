/*
 * Base Groupie item that makes a ViewBinding from each row view and hands that binding to
 * bindView.
 */
package app.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import java.util.List;

public abstract class BindingItem extends Item {
    public abstract ViewBinding createBinding(View view);

    @Override
    public final GroupieViewHolder createViewHolder(View view) {
        ViewBinding binding = createBinding(view);
        return new BindingViewHolder(binding);
    }

    @Override
    public final void bind(GroupieViewHolder viewHolder, int position, List payloads) {
        // Payloads are ignored. The cast relies on createViewHolder, which always returns a
        // BindingViewHolder.
        bindView(((BindingViewHolder) viewHolder).binding, position);
    }

    @Override
    public final void bind(GroupieViewHolder viewHolder, int position) {
        // Because the payload overload is overridden, binding goes through it, and this overload
        // throws if it is reached.
        throw new RuntimeException("Doesn't get called");
    }

    public abstract void bindView(ViewBinding binding, int position);
}
