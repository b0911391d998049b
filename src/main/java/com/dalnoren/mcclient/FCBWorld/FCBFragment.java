/*
 * Base fragment that gives screens a database helper, a way to start a combined
 * database-and-server load, and helpers for the two-line action bar heading. Each setHeading
 * overload ends in the String version, which writes to the host activity's header views and stores
 * the texts. onStart uses those stored values to repaint the heading after a global language
 * reset.
 */
package com.dalnoren.mcclient.FCBWorld;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.dalnoren.mcclient.FCBWorld.model.database.DatabaseHelper;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;

public class FCBFragment extends Fragment {

	/**
	 * @return The {@link DatabaseHelper}
	 */
	protected DatabaseHelper getDatabaseHelper() {

		FragmentActivity activity = getActivity();

		// The host activity's helper is preferred, since that activity releases it in onDestroy;
		// otherwise one is fetched with the application context.
		return activity != null && activity instanceof HasDataBaseHelper ? ((HasDataBaseHelper) activity)
				.getDatabaseHelper() : OpenHelperManager.getHelper(
				MyApplication.getContext(), DatabaseHelper.class);
	}

	/**
	 * Process data from both database and server
	 */
	protected <DATA> void processData(IDataProcess<DATA> dataProcess) {

		new DataLoadProccessing<DATA>(getActivity(),
				dataProcess).execute();
	}

	public void setHeading(int stringResHeader1) {
		// -1 fails the > 0 test below, so the second line becomes empty.
		setHeading(stringResHeader1, -1);
	}

	public void setHeading(int stringResHeader1, int stringResHeader2) {
		setHeading(stringResHeader1, stringResHeader2, false);
	}

	public void setEmptyHeading() {
		setHeading(" ", " ", false);
	}

	public void setHeading(String stringResHeader1, String stringResHeader2,
			boolean isShowingIcon) {

		// Little trick to prevent line compression
		if (!FCBUtils.nvl(stringResHeader1, "").isEmpty()
				|| !FCBUtils.nvl(stringResHeader2, "").isEmpty()) {

			// Stored before the trailing space is added, so repaintHeader replays the caller's
			// texts.
			this.stringHeader1 = stringResHeader1;
			this.stringResHeader2 = stringResHeader2;
			this.isShowingIcon = isShowingIcon;

			if (FCBUtils.nvl(stringResHeader2, "").isEmpty()) {
				stringResHeader1 = stringResHeader1 + " ";
			}

			if (getActivity() instanceof AppCompatActivity) {
				((TextView) getActivity().findViewById(R.id.action_bar_header_text1))
						.setText(stringResHeader1);
				((TextView) getActivity().findViewById(R.id.action_bar_header_text2))
						.setText(stringResHeader2 == null ? ""
								: stringResHeader2);
				((ImageView) getActivity().findViewById(R.id.action_bar_logo))
						.setVisibility(isShowingIcon ? View.VISIBLE
								: View.GONE);
			}
		}

	}

	public void setHeading(int stringResHeader1, int stringResHeader2,
			boolean isShowingIcon) {

		// Ids of 0 or less become empty strings instead of being looked up.
		setHeading(
				stringResHeader1 > 0 ? getActivity().getResources().getString(
						stringResHeader1) : "",
				stringResHeader2 > 0 ? getActivity().getResources().getString(
						stringResHeader2) : "", isShowingIcon);

	}

	public void setDefaultHeading() {
		setHeading(R.string.title_bar_1, R.string.title_bar_2, true);
	}

    @Override
    public void onStart() {

        // The language is changed before the heading is repainted, so the texts are drawn in the
        // new language.
        if (FCBUtils.mustResetView()) {
            FCBUtils.changeAppLanguage();
            repaintHeader();
        }

        super.onStart();
    }

    private void repaintHeader() {
        setHeading(stringHeader1, stringResHeader2, isShowingIcon);
    }

    protected String stringHeader1;
    protected String stringResHeader2;
    protected boolean isShowingIcon;
}
