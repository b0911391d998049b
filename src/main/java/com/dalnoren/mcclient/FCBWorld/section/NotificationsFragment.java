/*
 * Shows the user's notifications in a swipeable list and lets them delete one or all of them.
 * onCreateView builds an empty dataList, wires the views through recoverViews, then starts
 * loadNotifications. The fragment's dataList is the only store the adapter reads from. The click
 * listener, the swipe-delete animation, delete-all and the network load callback all change that
 * list and then call notifyDataSetChanged. Loaded items are filtered against a stored cutoff
 * timestamp and a per-notification "deleted" flag kept in SharedPreferences.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Notification;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.NotificationDialogFragment;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadNotCacheableProcessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationsFragment extends FCBFragment{
	
	private static final String SCREEN_NAME = "/notificacions/";
	
	private List<Notification> dataList;
	
	private SwipeMenuListView listView;
	private NotificationListAdapter adapter;
	
	private TextView deleteAllOption;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_notifications, container, false);
        // The list must exist before recoverViews, because the adapter's getCount and the click
        // listeners read it.
        dataList = new ArrayList<Notification>();
        recoverViews(v);
		loadNotifications();
		return v;
	}
	private void recoverViews(View v){
		listView = (SwipeMenuListView) v.findViewById(R.id.notification_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NotificationDialogFragment notiDialog = NotificationDialogFragment.newInstance();
				// List positions match dataList indexes, since the adapter counts and binds
				// straight from dataList.
				notiDialog.setNotification(dataList.get(position));
				notiDialog.show(getFragmentManager(), "Diag");
				
			}
		});
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                // A swipe-left menu with one delete item is built for each row.
                deleteItem.setBackground(R.color.match_tickets_bg_color);
                Display display = getActivity().getWindowManager().getDefaultDisplay();
         	   	int width=display.getWidth(); // deprecated
                // The delete item takes half the screen width, so on a 1080-pixel-wide display it
                // is 540 pixels wide.
                deleteItem.setWidth(width/2);
                deleteItem.setTitle(getString(R.string.delete));
                deleteItem.setTitleSize(20);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
               }
        };

        // set creator
        listView.setMenuCreator(creator);
        listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // fade out and delete the notification when its swipe menu item is clicked
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            	// A negative position skips the delete. If no row view can be found for the
            	// position, nothing is removed either.
            	if (position >= 0) {
					final View viewToDelete = getViewByPosition(position);
					// The notification is captured now, so the animation callback removes that
					// object rather than whatever sits at the index when the fade ends.
					final Notification notification = dataList.get(position);
					if (viewToDelete != null) {
						// The fade goes from fully opaque to transparent over 300 ms and speeds up
						// toward its end.
						Animation animation = new AlphaAnimation(1.0f, 0.0f);
						animation.setInterpolator(new AccelerateInterpolator());
						animation.setDuration(300);

						animation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}
							@Override
							public void onAnimationRepeat(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								// The row is removed only when the 300 ms fade ends, using the
								// notification captured when the menu item was tapped.
								dataList.remove(notification);
								adapter.notifyDataSetChanged();
								
								FCBUtils.deleteNotification(notification.getTimestamp());
							}
						});
						viewToDelete.startAnimation(animation);
					}

				}
                return false;
            }
        });
		deleteAllOption = (TextView) v.findViewById(R.id.noti_delete_all);
		deleteAllOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// With an empty list the tap does nothing and no dialog is shown.
                	if (dataList.size() > 0) {
						AlertDialog dialog = new AlertDialog.Builder(getActivity())
						.setMessage(R.string.sure_delete_all_notifications)
						.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The current time is passed as the cutoff before the in-memory
								// list is cleared, in seconds like the notifications' timestamps.
								FCBUtils.deleteAllNotifications(new Date().getTime() / 1000);
								dataList.clear();
								adapter.notifyDataSetChanged();
							}
						}).create();

						dialog.show();
					} 
                }
            });
        
        // The adapter is given no items of its own; its count and rows come from dataList.
        adapter = new NotificationListAdapter(getActivity(), 0);
		listView.setAdapter(adapter);
		
		// This runs after setAdapter, so the list can switch to the empty view whenever dataList
		// is empty.
		setEmptyView();
	}
	
	/**
	 * Returns the on-screen child for a visible position, or asks the adapter to build a new row
	 * for one outside the visible range. For example, if the first visible position is 5 and there
	 * are 4 children, the last is 8, and position 7 maps to child index 2.
	 */
	public View getViewByPosition(int pos) {
		final int firstListItemPosition = listView.getFirstVisiblePosition();
		final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

		if (pos < firstListItemPosition || pos > lastListItemPosition ) {
			return listView.getAdapter().getView(pos, null, listView);
		} else {
			final int childIndex = pos - firstListItemPosition;
			return listView.getChildAt(childIndex);
		}
	}
	
	@Override
    public void onStart() {
    	super.onStart();
		setHeading(R.string.notifications);
		MyApplication.setAnalyticsScreenVisit(getScreenPrefix());
    }
    protected void loadNotifications() {
		// The selected channels are read once, before the request is built, and are then sent with
		// it.
		final String channels = FCBUtils.getSelectedChannels ();
    	DataLoadNotCacheableProcessing<Notification> dataLoadProcessing =
				new DataLoadNotCacheableProcessing<Notification>(getActivity(), new IDataProcess<Notification>() {
					@Override
					public FCBRequestObject<Notification> getRequestObject() {

		    			FCBResponseHandler<Notification> responseHandler = 
		    					new FCBResponseHandler<Notification>(new TypeToken<List<Notification>>(){}.getType());

		    			FCBRequestObject<Notification> request = FCBServiceManager.getNotifications(
										channels,
                                        responseHandler);
		    			
		    			return request;
					}

					@Override
					public List<Notification> getDataFromDatabase() throws SQLException {
						// Notifications have no local table, so nothing is read from or written to
						// a database here, and the screen depends only on the network response.
						return null;
					}

					@Override
					public void manageDataOnDB(List<Notification> listData,
							DataLoadProccessing.FinishDataHandler handlerOnFinish) {
					}

					@Override
					public ILoaderHandler<Notification> getLoadHandler() {
						return new ILoaderHandler<Notification>() {
							@Override
							public void onGetNewData(List<Notification> dataList, boolean isLastOne) {
								// Copied to a final local so the Runnable can use it, because the
								// field of the same name is hidden by this parameter.
								final List<Notification> dataListAux = dataList;
								final Activity activity = getActivity();
								// The load is ignored if it brings no list or if the fragment is
								// no longer attached to an activity.
								if(dataListAux != null && activity != null) {
									// dataList and the adapter are changed only on the UI thread.
									activity.runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											// Each delivery replaces the whole list instead of
											// appending to it.
											NotificationsFragment.this.dataList.clear();
											Long timestamp = FCBUtils.getLastNotificationTimestamp();
											SharedPreferences notiPref = activity.getSharedPreferences("notification_pref", Context.MODE_PRIVATE);
											for(Notification noti : dataListAux){
												// The preference key is the notification's timestamp
												// as a string. A missing key counts as not deleted.
												boolean deleted = notiPref.getBoolean(String.valueOf(noti.getTimestamp()), false);
												// A stored cutoff of -1 lets every item through.
												// Otherwise only newer items are kept: with a cutoff
												// of 1000, a notification stamped 1200 is shown and
												// one stamped 900 is dropped.
												if(deleted == false && (timestamp.equals(-1l) || timestamp.compareTo(noti.getTimestamp()) < 0)){
													NotificationsFragment.this.dataList.add(noti);
												}
											}
											adapter.notifyDataSetChanged();
										}
									});
								}
								
							}
						};
					}
				});
		dataLoadProcessing.execute();
	}
    protected String getScreenPrefix() {
		return SCREEN_NAME;
	} 
    
    protected void setEmptyView() {
		// The "no data" layout is added to the list's parent with full width and height.
		// setEmptyView then shows it only while the adapter reports zero rows.
		View layout = LayoutInflater.from(getActivity()).inflate(R.layout.nodata_layout, null);
		((ViewGroup)listView.getParent()).addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		TextView message = (TextView) layout.findViewById(R.id.no_data_text);
		message.setText(R.string.there_arent_alerts_availables);
		
		listView.setEmptyView(layout);	
	}

    /**
     * An ArrayAdapter whose count and rows come from the fragment's dataList, not from its own
     * item list.
     */
    protected class NotificationListAdapter extends ArrayAdapter<String>{

		private LayoutInflater inflater = NotificationsFragment.this.getActivity().getLayoutInflater();
		public NotificationListAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			// Row views are reused. A new row is inflated only when none is passed in, and its
			// text views are cached in a ViewHolder tag.
			if (convertView == null) {
				
				convertView = inflater.inflate(R.layout.notification_row, parent, false);
				holder = new ViewHolder();
				holder.title = (TextView) convertView.findViewById(R.id.noti_title);
				holder.text = (TextView) convertView.findViewById(R.id.noti_text);
				holder.date = (TextView) convertView.findViewById(R.id.noti_date);

				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			Notification data = dataList.get(position);

			// A null entry in the list hides the row with GONE instead of binding it.
			if (data != null) {
				convertView.setVisibility(View.VISIBLE);
				
				holder.title.setText(FCBUtils.getTextFromChannel(data.getChannel()));
				holder.date.setText(DateUtil.getShortDateFormat(data.getDate()));
				holder.text.setText(data.getMensaje());
				
			} else {
				convertView.setVisibility(View.GONE);
			}

			return convertView;
		}

		protected class ViewHolder {
			TextView title;
			TextView text;
			TextView date;
		}
	}
}
