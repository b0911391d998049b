/*
 * Fragment base whose injected AndroidInjector is handed to children that ask this fragment for
 * injection.
 */
package app.fragment;

import dagger.android.HasAndroidInjector;

import dagger.android.AndroidInjector;

import javax.inject.Inject;

import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements HasAndroidInjector {
    @Inject
    public AndroidInjector<Object> navigator;

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return this.navigator;
    }

    @Override
    public final void onAttach(Context context) {
        // Fields are injected before super.onAttach, so navigator is already set when the base
        // fragment's attach work runs.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
