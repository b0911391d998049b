package app.fragment;

import app.di.HasFragmentInjector;

import app.utils.FragmentInjector;

import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements HasFragmentInjector {
    /**
     * Stays null until injection in onAttach runs.
     */
    public FragmentInjector navigator;

    @Override
    public final FragmentInjector getNavigator() {
        return this.navigator;
    }

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super.onAttach, so navigator is set before the rest of the attach
        // lifecycle.
        app.injection.ViewUtils.inject(this);
        super.onAttach(context);
    }
}
