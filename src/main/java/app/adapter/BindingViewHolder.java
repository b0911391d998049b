/*
 * Keeps a ViewBinding next to the holder, whose item view is the binding's root, so each bind can
 * reach typed child views.
 */
package app.adapter;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.GroupieViewHolder;

public final class BindingViewHolder extends GroupieViewHolder {
    public final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
