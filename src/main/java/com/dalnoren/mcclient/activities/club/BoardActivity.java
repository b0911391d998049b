/*
 * Shows the club board screen: a list of board members and a group picture as wide as the screen.
 * Members come from ClubController's cached list. When that list is null or empty, a background
 * task with a progress title fetches them from the server first, and the view is filled only once
 * it returns. BoardListAdapter binds each member's name, rank, working area and image into
 * recycled rows.
 */
package com.dalnoren.mcclient.activities.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.club.BoardVO;
import com.dalnoren.mcclient.adapters.club.ClubController;
import com.dalnoren.mcclient.adapters.dwres.expire.InfiniteExpiration;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.util.List;

public class BoardActivity extends AbstractActivity {

	LinearLayout panel;
	protected ClubController clubController = ClubController.getInstance();

	@Override
	protected View generateConcreteContent() {
		// panel must be set before paintBoardSection, because updateBoardView finds its child
		// views in it, possibly later, after the fetch.
		panel = (LinearLayout) View.inflate(this, R.layout.club_board_layout, null);

		// BOARDS SECTION
		paintBoardSection();
		return panel;
	}

	private void paintBoardSection() {

		// A null or empty cache triggers a fetch, so an empty server answer leads to a new fetch
		// each time the content is generated.
		if (clubController.getBoardMembers() == null || clubController.getBoardMembers().size() == 0) {// not already stored
			BaseAsyncTask<Void, Void, Void> task = new BaseAsyncTask<Void, Void, Void>(
					this) {
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;

				}

				@Override
				protected Void doInBackground2(Void... params) throws Exception {
					clubController.getBoardMembersDataFromServer();
					return null;
				}

				@Override
				protected void onPostExecute2(Void videoUrl) {
					// Runs after the fetch and reads the member list back from the controller.
					updateBoardView();
				}
			};

			task.execute();
		} else {
			updateBoardView();
		}
	}

	private void updateBoardView() {

		BoardListAdapter adapter = new BoardActivity.BoardListAdapter(clubController.getBoardMembers());

		ListView list = (ListView) panel.findViewById(R.id.membersList);
		list.setAdapter(adapter);
		// The group picture URL comes from the "board.url.img" configuration property.
		String imageGroupUrl = HelpController.getInstance().getConfigurationProperty("board.url.img");

		// paint clubs group picture

		ImageView boardGroupImage = (ImageView) panel.findViewById(R.id.boardGroupImage);
		int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		int imageHeight = -1;
		// Width is the screen width minus the horizontal padding on both sides; a 1080 px screen
		// with 16 px padding gives 1048 px.
		int imageWidth = getScreenMetrics().widthPixels - horizontalPadding*2;
		resManager.setImageForSource(imageGroupUrl, boardGroupImage, new InfiniteExpiration(), imageHeight, imageWidth);
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.boardTitle).toUpperCase();
	}

	@Override
	protected String getNavigationPath() {
		return "f_club/s_board";
	}

	/**
	 * List adapter for board members
	 * 
	 */
	private class BoardListAdapter extends AbstractListAdapter {

		public BoardListAdapter(List<BoardVO> elements) {
			super(elements);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LinearLayout element;

			TextView name;
			TextView rank;
			ImageView image;
			TextView workingArea;

			if (convertView == null) {

				element = (LinearLayout) View.inflate(BoardActivity.this, R.layout.club_board_item, null);

				name = (TextView) element.findViewById(R.id.boardMemberName);
				rank = (TextView) element.findViewById(R.id.boardMemberNameRole);
				image = (ImageView) element.findViewById(R.id.boardMemberImage);
				workingArea = (TextView) element.findViewById(R.id.workingArea);

				// The slots hold name, rank, image and working area at indexes 0 to 3. The
				// recycled-view branch reads the same indexes, so both orders must match.
				Object[] holder = new Object[4];
				holder[0] = name;
				holder[1] = rank;
				holder[2] = image;
				holder[3] = workingArea;

				element.setTag(holder);

			} else {
				element = (LinearLayout) convertView;
				Object[] holder = (Object[]) element.getTag();
				name = (TextView) holder[0];
				rank = (TextView) holder[1];
				image = (ImageView) holder[2];
				workingArea = (TextView) holder[3];
			}

			BoardVO member = (BoardVO) elements.get(position);

			name.setText(member.getName());
			rank.setText(member.getRank());
			workingArea.setText(member.getWorkingArea());
			resManager.setImageForSource(member.getImageUrl(), image);

			return element;
		}

	}

}
