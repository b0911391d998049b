/*
 * Supplies the onboarding pages to a ViewPager: five drawables chosen by the device locale's
 * language, each wrapped in its own OnBoardContentFragment. Each page gets its image and an
 * is-last flag through fragment arguments. The last page shows a close button that marks
 * onboarding as visited and finishes the host activity.
 */
package com.dalnoren.mcclient.FCBWorld.settings.onboard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.settings.SettingsActivity;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Adapts the onboarding images into the pages of the view pager.
 *
 */
public class OnboardViewAdapter extends FragmentStatePagerAdapter {

	/**
	 * Contains the context used to read the current language
	 */
	private final Context mContext;

	/**
	 * Contains the view pager
	 */
	private final ViewPager mViewPager;

	/**
	 * Contains the list of images to display
	 */
	protected List<Integer> images;
	
	/**
	 * Constructor of the onboarding pager adapter
	 */
	public OnboardViewAdapter(FragmentActivity activity, ViewPager pager) {
		super(activity.getSupportFragmentManager());
		mContext = activity;
		mViewPager = pager;
		// The adapter attaches itself to the pager before images is filled.
		mViewPager.setAdapter(this);

        createImagesByLang();
    }

    private void createImagesByLang() {
        // The language comes from the resources configuration, not from SettingsActivity's stored
        // preference. A null language falls back to Catalan, and any language other than en or ca
        // gets the Spanish set, for example "fr" → and_sp_es_*.
        Configuration configuration = new Configuration(mContext.getResources().getConfiguration());
        String lang = configuration.locale.getLanguage();
        if(lang == null)
            lang = SettingsActivity.LANG_CAT;

        if(lang.equalsIgnoreCase(SettingsActivity.LANG_EN))
            images = Arrays.asList(R.drawable.and_sp_en_01, R.drawable.and_sp_en_02, R.drawable.and_sp_en_03, R.drawable.and_sp_en_04, R.drawable.and_sp_en_05);
        else if(lang.equalsIgnoreCase(SettingsActivity.LANG_CAT))
            images = Arrays.asList(R.drawable.and_sp_ca_01, R.drawable.and_sp_ca_02, R.drawable.and_sp_ca_03,R.drawable.and_sp_ca_04, R.drawable.and_sp_ca_05);
        else
            images = Arrays.asList(R.drawable.and_sp_es_01, R.drawable.and_sp_es_02, R.drawable.and_sp_es_03, R.drawable.and_sp_es_04, R.drawable.and_sp_es_05);
    }

    @Override
	public int getCount() {
		// Guards against images still being null, as when the pager is handed the adapter before
		// createImagesByLang has run.
		return images == null ? 0 : images.size();
	}


	/**
	 * Return the fragment showing the image at the given position
	 */
	@Override
	public Fragment getItem(int position) {
		OnBoardContentFragment onboardFragment = new OnBoardContentFragment();
		Bundle b = new Bundle();
		b.putInt("WALKTHROUGHT_IMAGE_RES", images.get(position));
		// With the five images, only position 4 is marked last.
		b.putBoolean("WALKTHROUGHT_IS_LAST", (position == (images.size()-1)));
		onboardFragment.setArguments(b);
		return onboardFragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager rebuild every page whenever the data set changes, instead
		// of keeping existing fragments.
		return POSITION_NONE;
	}


	/**
	 * Instances the walkthrought
	 */
	public static class OnBoardContentFragment extends Fragment {

        /**
         * Resource image
         */
        private ImageView image;

        /**
         * Image resource
         */
        private int imgRes;

        /**
         * Last one
         */
        private boolean lastOne;

        /**
         * Close button
         */
        private TextView closeButton;

        /**
         * Public no-argument constructor so the framework can recreate the fragment; its state
         * comes back through the arguments bundle.
         */
        public OnBoardContentFragment() {
        }

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_walkthrought_layout, container, false);
			// Without arguments imgRes stays 0 and lastOne stays false, so no close button is
			// shown.
			if (getArguments() != null) {
				imgRes = getArguments().getInt("WALKTHROUGHT_IMAGE_RES");
				lastOne = getArguments().getBoolean("WALKTHROUGHT_IS_LAST");

            }
            recoverViews(rootView);
            return rootView;
		}


        private void recoverViews(View view) {
            image = ((ImageView) view.findViewById(R.id.onboard_img));
            image.setImageResource(imgRes);

            closeButton = ((TextView) view.findViewById(R.id.onboard_close));
            // Only the last page changes the button's visibility; on other pages it keeps whatever
            // the layout declares.
            if(lastOne) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        FCBUtils.setOnBoardVisited();

                        // RESULT_EMPTY is -1, the same value as Activity.RESULT_OK.
                        getActivity().setResult(SettingsActivity.RESULT_EMPTY);
						getActivity().finish();
						getActivity().overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
						
                    }

                });
            }
        }
    }
}
