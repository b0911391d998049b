/*
 * Supplies the video-specific pieces that DataListFCBFragment needs to load and show a list of
 * videos: layouts, the adapter, the ORMLite DAO and the network request. The base class uses these
 * hooks and fills the inherited dataList, which the adapter here reads directly. Each row shows a
 * date, a title and a thumbnail, and has a play button that opens VideoActivity with the video's
 * URL.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.dalnoren.mcclient.FCBWorld.DataListFCBFragment;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Video;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.section.sub.VideoActivity;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.List;

public class VideoListFragment extends DataListFCBFragment<Video> {

	@Override
	protected int getViewResId() {
		return R.layout.fragment_video_list;
	}

	@Override
	protected int getListViewResId() {
		return R.id.video_listview;
	}

	@Override
	protected BaseAdapter createListAdapter() {
		return new VideoListAdapter(getActivity(), 0);
	}
	
	@Override
	protected Dao<Video, Integer> getDao() throws SQLException {
		return getDatabaseHelper().getVideoDao();
	}

	@Override
	protected FCBRequestObject<Video> getRequestObject() {
		// The handler is given the generic List<Video> type through a Gson TypeToken, so the
		// response can be parsed as a typed list.
		FCBResponseHandler<Video> responseHandler = new FCBResponseHandler<Video>(
				new TypeToken<List<Video>>(){}.getType());

		// The request carries the selected language and a timestamp looked up by this fragment's
		// service path.
		FCBRequestObject<Video> request = FCBServiceManager.getVideos(1, FCBUtils.getSelectedLanguage(), FCBUtils.getTimestampPetition(getServicePath()), 
				responseHandler);

		return request;
	}
	
	@Override
	protected String getServicePath(){
		// The same value names the service and keys the request timestamp in getRequestObject.
		return "get_videos.php";
	}
	
	private class VideoListAdapter extends ArrayAdapter<String>{

		private LayoutInflater inflater = VideoListFragment.this.getActivity().getLayoutInflater();
		public VideoListAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		@Override
		public int getCount() {
			// The count and the rows come from the dataList inherited from the base fragment, not
			// from the adapter's own items.
			return dataList.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			if (convertView == null) {
				
				convertView = inflater.inflate(R.layout.home_article_list_row, parent, false);
				holder = new ViewHolder();
				holder.txtDate = (TextView) convertView.findViewById(R.id.home_articlesRow_txtDate);
				holder.txtTitle = (TextView) convertView.findViewById(R.id.home_articlesRow_txtTitle);
				holder.image = (ImageView) convertView.findViewById(R.id.home_articles_image);
				holder.layoutImage = (FrameLayout) convertView.findViewById(R.id.home_articles_layout_image);


				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			final Video video = dataList.get(position);

			if (video != null) {
				convertView.setVisibility(View.VISIBLE);
				
				// Binds the date in its complete format, the title and the thumbnail. imageOptions
				// comes from the base fragment.
				holder.txtDate.setText(DateUtil.getCompleteFormat(video.getDate()));
				holder.txtTitle.setText(video.getTitle());
				
				ImageLoader.getInstance().displayImage(video.getThumbnail(), holder.image,
						imageOptions);
				
				// A play button is created and added to the image frame once per row view, and
				// its click listener is set each time the row is bound.
				if (holder.playButton == null) {
					holder.playButton = new ImageView(getActivity());
					holder.playButton.setImageResource(R.drawable.play_button);
					holder.layoutImage.addView(holder.playButton);
				}
				ImageView imageView = holder.playButton;
				// The listener is replaced on each bind, so a reused row opens the video now at
				// this position, held in the final local video.
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent i = new Intent(getActivity(), VideoActivity.class);
						// The video's URL is passed to VideoActivity under the "videoUrl" extra
						// key.
						i.putExtra("videoUrl", video.getUrl());
						startActivity(i);
					}
				});
			} else {
				convertView.setVisibility(View.GONE);
			}

			return convertView;
		}

		private class ViewHolder {
			TextView txtDate;
			TextView txtTitle;
			ImageView image;
			FrameLayout layoutImage;
			ImageView playButton;
		}
	}
	
	
}
