/*
 * Hosts the onboarding pages: it inflates a layout holding a ViewPager and binds it to an
 * OnboardViewAdapter built from the host activity.
 */
package com.dalnoren.mcclient.FCBWorld.settings.onboard;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnoren.mcclient.FCBWorld.R;

public class OnBoardFragment extends Fragment {

    /**
     * Pager with the onboarding pages
     */
    private ViewPager pager;

    /**
     * Adapter used to show the onboarding images
     */
    private OnboardViewAdapter framesAdapter;

    /**
     * No arguments are set; all content comes from the adapter.
     */
    public static OnBoardFragment newInstance() {
        OnBoardFragment fragment = new OnBoardFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboards, container, false);
        recoverViews(rootView);

        return rootView;
    }


    private void recoverViews(View view) {
        this.pager = (ViewPager) view.findViewById(R.id.onboard_pager);
        // getActivity() is used as the FragmentActivity whose support fragment manager the
        // adapter's pages live in.
        this.framesAdapter = new OnboardViewAdapter(getActivity(), this.pager);
        this.pager.setAdapter(framesAdapter);
    }


}
